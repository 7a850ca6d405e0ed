package com.sollelia.fragments;

class PopularListLoadRunnable implements Runnable {
    private final PopularListScrollListener owner;

    PopularListLoadRunnable(PopularListScrollListener latestScrollListener2) {
        this.owner = latestScrollListener2;
    }

    /**
     * Runs after the delay of the scroll listener. It marks the adapter as created, then requests
     * quotes.
     */
    @Override
    public void run() {
        this.owner.fragment.adapterCreated = true;
        this.owner.fragment.loadQuotes();
    }
}
