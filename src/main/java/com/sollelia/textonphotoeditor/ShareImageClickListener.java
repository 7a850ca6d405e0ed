package com.sollelia.textonphotoeditor;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
    final QuoteDetailsImage quoteDetails;
    ShareImageClickListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onClick(View view) {
        // Gated on checkStoragePermission like save and set-wallpaper; only the "share" key
        // differs.
        if (quoteDetails.checkStoragePermission()) {
            quoteDetails.utils.showDetailsImageInterstitial(0, "share");
        }
    }
}
