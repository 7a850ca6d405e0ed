/*
 * Lets a list screen follow a quote request. onEnd delivers the parsed quotes with the status
 * strings, and result tells whether the reply could be read.
 */
package app.quotes.callback;

import app.quotes.model.Quote;

import java.util.ArrayList;

/**
 * Told by QuoteListTask when a request starts and when it ends: result "1" when the reply was read,
 * else "0"; success and message are the server's ("-1" = unauthorised).
 */
public interface QuoteListCallback {
    void onStart();

    void onEnd(String result, String success, String message, ArrayList<Quote> quotes);
}
