/*
 * Quote list callback built with a QuotesHelper whose result is thrown away; the stored manager is
 * never read.
 */
package com.sollelia.utils;

import java.util.ArrayList;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

/**
 * Both callbacks are empty, so loaded quotes and start notifications have no effect.
 */
class DownloadCountCallback implements QuoteListCallback {
    final QuotesHelper manager;

    DownloadCountCallback(QuotesHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
    }

    @Override
    public void onStart() {
    }
}
