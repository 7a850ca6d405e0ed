/*
 * Refreshes the settings screen's consent switch once the completion listener reports it has
 * finished.
 */
package com.sollelia.textonphotoeditor;

import com.quotes.listeners.CompletionListener;

class SettingsCallback implements CompletionListener {

    final SettingActivity activity;

    SettingsCallback(SettingActivity settingActivity) {

        this.activity = settingActivity;
    }

    @Override
    public void onComplete() {
        activity.updateConsentSwitch();
    }
}
