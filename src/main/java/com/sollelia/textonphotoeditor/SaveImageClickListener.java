package com.sollelia.textonphotoeditor;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    final QuoteDetailsImage quoteDetails;
    SaveImageClickListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onClick(View view) {
        // Does nothing when checkStoragePermission returns false; "save" selects the action
        // ActionListener runs.
        if (quoteDetails.checkStoragePermission()) {
            quoteDetails.utils.showDetailsImageInterstitial(0, "save");
        }
    }
}
