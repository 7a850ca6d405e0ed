package com.sollelia.fragments;

class LatestLoadRunnable implements Runnable {
    final LatestGridScrollListener scrollListener;

    LatestLoadRunnable(LatestGridScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // The flag is set before loadQuotes, marking this load as scroll-triggered.
        scrollListener.fragment.refreshing = true;
        scrollListener.fragment.loadQuotes();
    }
}
