package com.sollelia.textonphotoeditor;

import android.view.View;

class SetWallClickListener implements View.OnClickListener {
    final QuoteDetailsImage quoteDetails;
    SetWallClickListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onClick(View view) {
        // Does nothing when checkStoragePermission returns false; "setwall" picks the action inside
        // ActionListener.
        if (quoteDetails.checkStoragePermission()) {
            quoteDetails.utils.showDetailsImageInterstitial(0, "setwall");
        }
    }
}
