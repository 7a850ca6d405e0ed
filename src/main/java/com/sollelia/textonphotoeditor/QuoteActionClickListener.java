/*
 * On click, passes the current page position to the activity's utils to show the text-quotes
 * interstitial.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class QuoteActionClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText text;

    QuoteActionClickListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onClick(View v) {
        this.text.utils.showTextQuotesInterstitial(this.text.position, "");
    }
}
