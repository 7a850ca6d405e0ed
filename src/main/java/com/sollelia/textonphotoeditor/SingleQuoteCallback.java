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
    public void onEnd(String s, String s2, String s3, ArrayList<Quote> arrayList) {
        if (s.equals("1")) {
            if (!s2.equals("-1")) {
                Quote q = image.quotes.get(index);
                q.setViews(String.valueOf(Integer.parseInt(image.quotes.get(index).getViews()) + 1));


                image.favorites.updateQuote(image.quotes.get(index));


            } else {
                image.utils.showAlertDialog(image.getString(R.string.error_unauth_access), s3);
            }
        }
    }
}
