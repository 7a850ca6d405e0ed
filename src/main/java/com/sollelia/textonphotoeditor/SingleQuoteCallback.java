/*
 * Handles the reply to QuoteDetailsImage.fetchQuoteId for one stored index. On result "1" it adds
 * one to that quote's view count and saves the quote through favorites, unless success is "-1",
 * which shows an unauthorized-access alert with the server message.
 */
package com.sollelia.textonphotoeditor;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

import java.util.ArrayList;

class SingleQuoteCallback implements QuoteListCallback {

    final QuoteDetailsImage image;
    final int index;

    SingleQuoteCallback(QuoteDetailsImage activity, int position) {
        this.image = activity;
        this.index = position;
    }

    @Override
    public void onStart() {

    }


    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        if (result.equals("1")) {
            if (!success.equals("-1")) {
                // The views string is parsed and increased, so "7" becomes "8"; a non-numeric
                // count throws here.
                image.quotes.get(index).setViews(String.valueOf(Integer.parseInt(image.quotes.get(index).getViews()) + 1));


                image.favorites.updateQuote(image.quotes.get(index));


            } else {
                image.utils.showAlertDialog(image.getString(R.string.error_unauth_access), message);
            }
        }
    }
}
