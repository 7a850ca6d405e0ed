package com.sollelia.textonphotoeditor;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    final QuoteDetailsImage quoteDetails;
    SaveImageClickListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onClick(View view) {
        // Does nothing when checkPermission returns false; "save" selects the action performAction
        // runs.
        if (quoteDetails.checkPermission()) {
            quoteDetails.actionHelper.performAction(0, "save");
        }
    }
}
