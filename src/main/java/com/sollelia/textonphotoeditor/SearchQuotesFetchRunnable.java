package com.sollelia.textonphotoeditor;

/**
 * Posted 500 ms after a scroll by SearchQuotesPageListener. Sets isAdapterCreated, then loads
 * quotes.
 */
class SearchQuotesFetchRunnable implements Runnable {
    final SearchQuotesPageListener holder;

    SearchQuotesFetchRunnable(SearchQuotesPageListener searchQuotesPageListener) {
        this.holder = searchQuotesPageListener;
    }

    @Override
    public void run() {
        this.holder.searchQuotes.isAdapterCreated = true;
        this.holder.searchQuotes.loadQuotes();
    }
}
