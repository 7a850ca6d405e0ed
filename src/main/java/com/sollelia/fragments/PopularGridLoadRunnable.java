/*
 * Delayed load step posted by PopularGridScrollListener. Setting adapterCreated before loadQuotes
 * makes the next showQuotes call notify the existing quotesAdapter instead of building a new one.
 */
package com.sollelia.fragments;

class PopularGridLoadRunnable implements Runnable {
    private final PopularGridScrollListener owner;

    PopularGridLoadRunnable(PopularGridScrollListener owner) {
        this.owner = owner;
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
