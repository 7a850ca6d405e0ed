package com.sollelia.textonphotoeditor;

import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.StatusCallback;

class QuoteDetailsTextCallback implements StatusCallback {
    final QuoteDetailsText target;

    QuoteDetailsTextCallback(QuoteDetailsText target) {
        this.target = target;
    }

    @Override
    public void onEnd(String requestId, String responseId, String msg) {
        // The dialog is dismissed first, so it closes on every outcome.
        target.progressDialog.dismiss();

        // requestId "1" means the request completed. The sheet closes and msg shows only when
        // responseId is also "1"; any other request result shows the server error.
        if (requestId.equals("1")) {
            if (responseId.equals("1")) {
                target.bottomSheet.dismiss();
                Toast.makeText(target, msg, Toast.LENGTH_SHORT).show();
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
