/*
 * Click listener that sends each tap to showPrivacyPolicy on the tap-to-start activity it holds,
 * and keeps no state of its own.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * Shows the privacy policy dialog from the tap-to-start screen.
 */
class PrivacyClickListener implements View.OnClickListener {

    final Dream_TapToStartActivity activity;

    PrivacyClickListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPrivacyPolicy();
    }
}
