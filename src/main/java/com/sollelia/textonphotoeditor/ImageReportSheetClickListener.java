/*
 * Click listener that sends every tap on its view to showReportSheet of the QuoteDetailsImage it
 * was built with, and keeps no state of its own.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class ImageReportSheetClickListener implements View.OnClickListener {

    final QuoteDetailsImage image;

    ImageReportSheetClickListener(QuoteDetailsImage image) {

        this.image = image;
    }

    @Override
    public void onClick(View v) {

        // Each tap makes the activity build and show a new report sheet.
        image.showReportSheet();


    }


}
