package com.sollelia.fragments;

class LinearRetryRunnable implements Runnable {

    final TopLikesListScrollListener scrollListener;

    LinearRetryRunnable(TopLikesListScrollListener linearScrollListener) {
        super();
        this.scrollListener = linearScrollListener;
    }

    @Override
    public void run() {
        // adapterReady is set first so setupAdapter refreshes the existing list adapter instead of
        // replacing it.
        scrollListener.fragment.adapterReady = true;
        scrollListener.fragment.loadQuotes();
    }
}
