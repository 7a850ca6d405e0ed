package com.sollelia.textonphotoeditor;

/**
 * Posted 500 ms after a scroll by QuotesByCategoryPageListener. Sets isAdapterCreated, then
 * loads quotes.
 */
class QuotesByCategoryLoadRunnable implements Runnable {
    final QuotesByCategoryPageListener listener;

    QuotesByCategoryLoadRunnable(QuotesByCategoryPageListener quotesByCategoryPageListener) {
        this.listener = quotesByCategoryPageListener;
    }

    @Override
    public void run() {
        this.listener.category.isAdapterCreated = true;
        this.listener.category.loadQuotes();
    }
}
