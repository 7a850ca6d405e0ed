/*
 * Opens the settings screen's privacy dialog whenever the attached view is clicked.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class SettingActivityClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingActivityClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPrivacyDialog();
    }
}
