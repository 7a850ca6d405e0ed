package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

/**
 * After a successful request, increases the stored count of the quote at position.
 */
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
    public void onEnd(String success, String tag, String msg, ArrayList<Quote> results) {
        // Acts only on success "1". Tag "-1" means unauthorised and changes nothing.
        if (success.equals("1")) {
            if (tag.equals("-1")) {
                this.text.utils.showAlertDialog(this.text.getString(R.string.error_unauth_access), msg);
                return;
            }
            // The count is kept as a decimal string, so "7" becomes "8". A non-numeric count makes
            // parseInt throw.
            this.text.quotes.get(this.position).setViews(String.valueOf(Integer.parseInt(this.text.quotes.get(this.position).getViews()) + 1));
            this.text.favorites.updateQuote(this.text.quotes.get(this.position));
        }
    }
}
