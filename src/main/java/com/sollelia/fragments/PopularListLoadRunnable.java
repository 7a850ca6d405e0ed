package com.sollelia.fragments;

class PopularListLoadRunnable implements Runnable {
    private final PopularListScrollListener scrollListener;

    PopularListLoadRunnable(PopularListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Runs after the delay of the scroll listener. It marks the adapter as created, then requests
     * quotes.
     */
    @Override
    public void run() {
        this.scrollListener.fragment.adapterCreated = true;
        this.scrollListener.fragment.loadQuotes();
    }
}
