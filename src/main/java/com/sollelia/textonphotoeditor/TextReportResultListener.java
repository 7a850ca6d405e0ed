/*
 * Status callback for sending a quote report. onStart shows QuoteDetailsText's progress dialog,
 * and onEnd hides it and then acts on the two status strings: it closes the report sheet and shows
 * the server's message, or it shows a server error toast. The host's progressDialog and
 * bottomSheet must exist before either callback fires, and result and success must be non-null,
 * since equals is called on them.
 */
package com.sollelia.textonphotoeditor;

import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.StatusCallback;

class TextReportResultListener implements StatusCallback {
    final QuoteDetailsText target;

    TextReportResultListener(QuoteDetailsText target) {
        this.target = target;
    }

    @Override
    public void onEnd(String result, String success, String message) {
        // The dialog is dismissed first, so it closes on every outcome.
        target.progressDialog.dismiss();

        // result "1" means the request completed. The sheet closes and message shows only when
        // success is also "1"; any other request result shows the server error.
        if (result.equals("1")) {
            if (success.equals("1")) {
                target.bottomSheet.dismiss();
                Toast.makeText(target, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(target, target.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        target.progressDialog.show();
    }
}
