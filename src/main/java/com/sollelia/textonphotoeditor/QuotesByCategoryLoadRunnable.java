package com.sollelia.textonphotoeditor;

/**
 * Posted 500 ms after a scroll by QuotesByCategoryPageListener. Sets adapterReady, then loads
 * quotes.
 */
class QuotesByCategoryLoadRunnable implements Runnable {
    final QuotesByCategoryPageListener listener;

    QuotesByCategoryLoadRunnable(QuotesByCategoryPageListener quotesByCategoryPageListener) {
        this.listener = quotesByCategoryPageListener;
    }

    @Override
    public void run() {
        this.listener.category.adapterReady = true;
        this.listener.category.loadQuotes();
    }
}
