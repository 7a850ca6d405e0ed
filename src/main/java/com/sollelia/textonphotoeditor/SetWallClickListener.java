package com.sollelia.textonphotoeditor;

import android.view.View;

class SetWallClickListener implements View.OnClickListener {
    final QuoteDetailsImage quoteDetails;
    SetWallClickListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onClick(View view) {
        // Does nothing when checkPermission returns false; "setwall" picks the action inside
        // performAction.
        if (quoteDetails.checkPermission()) {
            quoteDetails.actionHelper.performAction(0, "setwall");
        }
    }
}
