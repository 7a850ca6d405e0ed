/*
 * Listener with two steps for the home load: onStart as it begins, then onEnd with the result and
 * the five quote lists, one for each home section.
 */
package app.quotes.callback;

import app.quotes.model.Quote;

import java.util.ArrayList;

/**
 * Told by QuotesLoadTask when the home request starts and ends, with its five lists.
 */
public interface HomeCallback {
    void onStart();

    void onEnd(String result, ArrayList<Quote> featured, ArrayList<Quote> latest, ArrayList<Quote> popular,
               ArrayList<Quote> topLiked, ArrayList<Quote> latestTexts);
}
