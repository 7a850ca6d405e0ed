/*
 * Delayed task posted by TopLikesListScrollListener. It reaches the TopLikesFragment through that
 * listener's fragment field and has it load the next page of quotes into the list.
 */
package com.sollelia.fragments;

class TopLikesListLoadRunnable implements Runnable {

    final TopLikesListScrollListener scrollListener;

    TopLikesListLoadRunnable(TopLikesListScrollListener scrollListener) {
        super();
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // adapterReady is set first so setupAdapter refreshes the existing list adapter instead of
        // replacing it.
        scrollListener.fragment.adapterReady = true;
        scrollListener.fragment.loadQuotes();
    }
}
