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
    public void onEnd(String result, String success, String message) {
        image.progressDialog.dismiss();
        // Only result "1" with success "1" closes the report dialog and shows message as a toast.
        // Result "1" with any other success just hides the progress dialog and leaves the report
        // dialog open.
        if (result.equals("1")) {
            if (success.equals("1")) {
                image.bottomSheet.dismiss();
                Toast.makeText(image, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any result other than "1" shows the generic server error.
            Toast.makeText(image, image.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
