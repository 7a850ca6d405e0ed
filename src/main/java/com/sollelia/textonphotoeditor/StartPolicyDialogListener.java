/*
 * Finishes the start activity when the privacy policy dialog is cancelled, logging the refusal;
 * accepting the policy does nothing here.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import consent.policy.dialog.view.PrivacyPolicyDialog;

class StartPolicyDialogListener implements PrivacyPolicyDialog.OnPolicyListener {

    final Dream_StartActivity activity;

    StartPolicyDialogListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.e("Music_MainActivity", "Policies not accepted");
        activity.finish();
    }

    @Override
    public void onAccept(boolean consent) {
    }
}
