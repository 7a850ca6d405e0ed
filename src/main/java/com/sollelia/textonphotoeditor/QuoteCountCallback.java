/*
 * Finishes a quote request for QuoteDetailsText. On success, it adds one to the stored view count
 * of the quote at the position given at construction and saves that quote through favorites.
 */
package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

class QuoteCountCallback implements QuoteListCallback {
    final QuoteDetailsText text;
    final int position;

    QuoteCountCallback(QuoteDetailsText quoteDetailsText, int position) {
        this.text = quoteDetailsText;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        // Acts only on result "1". Success "-1" means unauthorised and changes nothing.
        if (result.equals("1")) {
            if (success.equals("-1")) {
                this.text.utils.showAlertDialog(this.text.getString(R.string.error_unauth_access), message);
                return;
            }
            // Views are held as a string, so the value is parsed, incremented and written back;
            // for example, "41" becomes "42". A non-numeric value throws NumberFormatException.
            this.text.quotes.get(this.position).setViews(String.valueOf(Integer.parseInt(this.text.quotes.get(this.position).getViews()) + 1));
            this.text.favorites.updateQuote(this.text.quotes.get(this.position));
        }
    }
}
