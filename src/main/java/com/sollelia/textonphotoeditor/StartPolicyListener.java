/*
 * A cancelled privacy policy dialog is logged as an error and closes the start activity, while
 * acceptance takes no action.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import consent.policy.dialog.view.PrivacyPolicyDialog;

class StartPolicyListener implements PrivacyPolicyDialog.OnPolicyListener {

    final Dream_StartActivity activity;

    StartPolicyListener(Dream_StartActivity activity) {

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
