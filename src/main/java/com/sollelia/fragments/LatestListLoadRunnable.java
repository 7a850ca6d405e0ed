/*
 * Delayed load step for the text list. LatestListScrollListener posts it, and it reaches
 * LatestQuotesFragment through that listener's fragment field.
 */
package com.sollelia.fragments;

class LatestListLoadRunnable implements Runnable {
    final LatestListScrollListener scrollListener;

    LatestListLoadRunnable(LatestListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // The flag is set before loadQuotes, marking this load as scroll-triggered, as for the
        // image list.
        scrollListener.fragment.refreshing = true;
        scrollListener.fragment.loadQuotes();
    }
}
