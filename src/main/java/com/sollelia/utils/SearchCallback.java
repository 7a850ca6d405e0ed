package com.sollelia.utils;

import java.util.ArrayList;

import app.data.callback.QuoteListCallback;
import app.data.model.Quote;

/**
 * Both callbacks are empty, so loaded quotes and start notifications have no effect.
 */
class SearchCallback implements QuoteListCallback {
    final AdManager manager;

    SearchCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQuotesLoaded(String first, String second, String third, ArrayList<Quote> quotes) {
    }

    @Override
    public void onStart() {
    }
}
