/*
 * A Runnable built around a QuotesByCategoryPagingListener: when run, it reaches the category
 * screen through the listener's category field, marks its adapter as created and asks it to load
 * the next quotes.
 */
package com.sollelia.textonphotoeditor;

/**
 * Loads the next page of QuotesByCategory when run.
 */
class QuotesByCategoryPagingRunnable implements Runnable {
    final QuotesByCategoryPagingListener listener;

    QuotesByCategoryPagingRunnable(QuotesByCategoryPagingListener quotesByCategoryPagingListener) {
        this.listener = quotesByCategoryPagingListener;
    }

    @Override
    public void run() {
        // Flag set before loadQuotes so that call sees it is loading more.
        this.listener.category.isAdapterCreated = true;
        this.listener.category.loadQuotes();
    }
}
