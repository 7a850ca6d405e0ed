/*
 * Delayed load step for the image list's endless scrolling. LatestGridScrollListener posts it, and
 * it reaches LatestQuotesFragment through that listener.
 */
package com.sollelia.fragments;

class LatestGridLoadRunnable implements Runnable {
    final LatestGridScrollListener scrollListener;

    LatestGridLoadRunnable(LatestGridScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // The flag is set before loadQuotes, marking this load as scroll-triggered.
        scrollListener.fragment.refreshing = true;
        scrollListener.fragment.loadQuotes();
    }
}
