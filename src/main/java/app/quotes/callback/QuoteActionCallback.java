/*
 * A single method is enough, because the action label, not the callback type, tells
 * implementations what to do.
 */
package app.quotes.callback;

/**
 * The action a QuotesHelper ad gate runs once its interstitial is over or skipped: the position and
 * the action label the gate was called with.
 */
public interface QuoteActionCallback {
    void onProceed(int position, String action);
}
