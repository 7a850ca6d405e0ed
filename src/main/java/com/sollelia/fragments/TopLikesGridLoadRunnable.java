/*
 * Delayed task posted by TopLikesGridScrollListener. It reaches the TopLikesFragment through that
 * listener's fragment field and has it load the next page of quotes into the grid.
 */
package com.sollelia.fragments;

class TopLikesGridLoadRunnable implements Runnable {

    final TopLikesGridScrollListener scrollListener;

    TopLikesGridLoadRunnable(TopLikesGridScrollListener scrollListener) {
        super();
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // adapterReady is set first so setupAdapter refreshes the existing grid adapter instead of
        // replacing it.
        scrollListener.fragment.adapterReady = true;
        scrollListener.fragment.loadQuotes();
    }

}
