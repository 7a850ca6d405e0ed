/*
 * Relays an app-info request's progress to AcitivityAbout. It shows the activity's progress dialog
 * when the request starts. When the request ends, it hides the dialog and either reports an
 * unauthorised-access error or fills the views and saves the about data offline.
 */
package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.AppInfoCallback;

class AboutRequestCallback implements AppInfoCallback {
    final AcitivityAbout activity;

    AboutRequestCallback(AcitivityAbout acitivityAbout) {
        this.activity = acitivityAbout;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
    }

    @Override
    public void onEnd(String result, String success, String message) {
        // The dialog is dismissed before any check, so it closes on every outcome, including
        // failures.
        this.activity.progressDialog.dismiss();
        // Views are populated and loading continues only on result "1" with a success other than
        // "-1".
        if (result.equals("1")) {
            if (success.equals("-1")) {
                this.activity.utils.showAlertDialog(this.activity.getString(R.string.error_unauth_access), message);
                return;
            }
            this.activity.populateViews();
            this.activity.offlineHelper.saveAboutData();
        }
    }
}
