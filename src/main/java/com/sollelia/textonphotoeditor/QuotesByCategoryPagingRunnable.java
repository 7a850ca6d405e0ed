package com.sollelia.textonphotoeditor;

/**
 * Loads the next page of QuotesByCategory when run.
 */
class QuotesByCategoryPagingRunnable implements Runnable {
    final QuotesByCategoryPagingListener holder;

    QuotesByCategoryPagingRunnable(QuotesByCategoryPagingListener quotesByCategoryPagingListener) {
        this.holder = quotesByCategoryPagingListener;
    }

    @Override
    public void run() {
        // Flag set before loadQuotes so that call sees it is loading more.
        this.holder.category.isAdapterCreated = true;
        this.holder.category.loadQuotes();
    }
}
