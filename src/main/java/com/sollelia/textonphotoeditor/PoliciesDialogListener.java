/*
 * Handles the privacy policy dialog for the tap-to-start screen: accepting does nothing here, and
 * cancelling logs and closes the activity.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import consent.policy.dialog.view.PrivacyPolicyDialog;

class PoliciesDialogListener implements PrivacyPolicyDialog.OnPolicyListener {

    final Dream_TapToStartActivity activity;

    PoliciesDialogListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(boolean accepted) {

    }

    @Override
    public void onCancel() {
        Log.e("Music_MainActivity", "Policies not accepted");
        // Declining the policies ends the screen, so the user can't continue without accepting.
        activity.finish();
    }
}
