package com.sollelia.textonphotoeditor;

import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

/**
 * Listener to indicate result is available
 */
class ReportResultListener implements app.quotes.callback.StatusCallback {

    final QuoteDetailsImage image;

    ReportResultListener(QuoteDetailsImage image) {
        this.image=image;
    }

    @Override
    public void onStart() {
        image.progressDialog.show();
    }


    @Override
    public void onEnd(String status, String msg, String data) {
        image.progressDialog.dismiss();
        // Only status "1" with msg "1" closes the report dialog and shows data as a toast. Status
        // "1" with any other msg just hides the progress dialog and leaves the report dialog open.
        if (status.equals("1")) {
            if (msg.equals("1")) {
                image.bottomSheet.dismiss();
                Toast.makeText(image, data, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any status other than "1" shows the generic server error.
            Toast.makeText(image, image.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
