/*
 * Shows MainActivity's progress dialog while an app-info request runs. When it ends, the dialog is
 * dismissed and the activity either shows an unauthorised-access alert or saves the about data.
 */
package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.AppInfoCallback;

class RequestProgressCallback implements AppInfoCallback {
    final MainActivity activity;

    RequestProgressCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
    }

    @Override
    public void onEnd(String result, String success, String message) {
        // Dismissed first, so the dialog closes on every outcome.
        this.activity.progressDialog.dismiss();
        // Success "-1" shows the unauthorised-access error. Any other success saves the about data,
        // whatever the result.
        if (success.equals("-1")) {
            this.activity.helper.showAlertDialog(this.activity.getString(R.string.error_unauth_access), message);
        } else {
            this.activity.offlineHelper.saveAboutData();
        }
    }
}
