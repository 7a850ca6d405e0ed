package com.sollelia.utils;

import java.util.ArrayList;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

/**
 * Both callbacks are empty, so loaded quotes and start notifications have no effect.
 */
class SearchCallback implements QuoteListCallback {
    final QuotesHelper manager;

    SearchCallback(QuotesHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onEnd(String first, String second, String third, ArrayList<Quote> quotes) {
    }

    @Override
    public void onStart() {
    }
}
