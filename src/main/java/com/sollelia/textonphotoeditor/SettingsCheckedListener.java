package com.sollelia.textonphotoeditor;

import android.widget.CompoundButton;

class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    SettingsCheckedListener(SettingActivity settingActivity) {

        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved immediately, so the stored notification setting follows the switch state.
        activity.preferences.setNotificationsEnabled(isChecked);
    }
}
