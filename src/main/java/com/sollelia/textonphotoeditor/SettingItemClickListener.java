/*
 * Shows the settings activity's consent form through its consentHelper when the bound view is
 * clicked.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class SettingItemClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.consentHelper.showConsentForm();
    }
}
