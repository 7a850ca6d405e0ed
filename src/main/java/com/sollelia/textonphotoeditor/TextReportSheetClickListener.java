/*
 * Click listener that opens the report sheet of the text quote screen by calling showReportSheet
 * on the QuoteDetailsText it was built with.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class TextReportSheetClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText text;

    TextReportSheetClickListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onClick(View v) {
        // Delegates to showReportSheet on the hosting QuoteDetailsText.
        this.text.showReportSheet();
    }
}
