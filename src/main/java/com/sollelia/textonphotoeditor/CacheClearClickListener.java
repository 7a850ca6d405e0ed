package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * Start async task when cache clear button clicked
 */
class CacheClearClickListener implements View.OnClickListener {

    final SettingActivity activity;

    CacheClearClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new task per click, because an AsyncTask instance can be executed only once.
        new CacheClearTask(this).execute();
    }
}
