/*
 * Delayed load step posted by PopularListScrollListener for the text list. Setting adapterCreated
 * before loadQuotes makes the next showQuotes call notify textAdapter instead of building a new
 * one.
 */
package com.sollelia.fragments;

class PopularListLoadRunnable implements Runnable {
    private final PopularListScrollListener owner;

    PopularListLoadRunnable(PopularListScrollListener owner) {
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
