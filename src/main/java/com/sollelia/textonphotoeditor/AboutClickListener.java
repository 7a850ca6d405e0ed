/*
 * Opens the AcitivityAbout screen from the settings activity when the view this listener is bound
 * to is clicked.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AboutClickListener(SettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AcitivityAbout.class);
        activity.startActivity(intent);
    }
}
