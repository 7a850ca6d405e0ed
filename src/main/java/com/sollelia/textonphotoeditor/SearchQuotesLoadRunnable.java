package com.sollelia.textonphotoeditor;

/**
 * Posted 500 ms after a scroll by SearchQuotesPagingListener. Sets isAdapterCreated, then
 * loads quotes.
 */
class SearchQuotesLoadRunnable implements Runnable {
    final SearchQuotesPagingListener holder;

    SearchQuotesLoadRunnable(SearchQuotesPagingListener searchQuotesPagingListener) {
        this.holder = searchQuotesPagingListener;
    }

    @Override
    public void run() {
        this.holder.searchQuotes.isAdapterCreated = true;
        this.holder.searchQuotes.loadQuotes();
    }
}
