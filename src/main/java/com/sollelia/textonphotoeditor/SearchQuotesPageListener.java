/*
 * Scroll paging for SearchQuotes through textAdapter. Each end-of-list report posts a
 * SearchQuotesFetchRunnable 500 ms later, which sets isAdapterCreated and calls loadQuotes.
 * SearchQuotesPagingListener does the same for imageAdapter.
 */
package com.sollelia.textonphotoeditor;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class SearchQuotesPageListener extends EndlessRecyclerScrollListener {
    final SearchQuotes searchQuotes;

    SearchQuotesPageListener(SearchQuotes searchQuotes, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.searchQuotes = searchQuotes;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Stop fetching once isDataLoaded is set. Otherwise fetch after 500 ms.
        if (!this.searchQuotes.isDataLoaded) {
            new Handler().postDelayed(new SearchQuotesFetchRunnable(this), 500);
        } else {
            this.searchQuotes.textAdapter.hideProgress();
        }
    }
}
