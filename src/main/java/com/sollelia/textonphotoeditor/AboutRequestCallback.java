package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.AppInfoCallback;

/**
 * Progress dialog and result handling for the About screen's request.
 */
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
    public void onEnd(String success, String tag, String msg) {
        this.activity.progressDialog.dismiss();
        // Views are populated and loading continues only on success "1" with a tag other than
        // "-1".
        if (success.equals("1")) {
            if (tag.equals("-1")) {
                this.activity.utils.showAlertDialog(this.activity.getString(R.string.error_unauth_access), msg);
                return;
            }
            this.activity.populateViews();
            this.activity.offlineHelper.saveAboutData();
        }
    }
}
