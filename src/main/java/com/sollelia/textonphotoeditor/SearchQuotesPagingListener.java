package com.sollelia.textonphotoeditor;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

/**
 * Scroll paging for SearchQuotes. Nothing is fetched once isDataLoaded is set.
 */
class SearchQuotesPagingListener extends EndlessRecyclerScrollListener {
    final SearchQuotes searchQuotes;

    SearchQuotesPagingListener(SearchQuotes searchQuotes, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.searchQuotes = searchQuotes;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Fetch after 500 ms until the end is reached, then only call imageAdapter.hideProgress().
        if (!this.searchQuotes.isDataLoaded) {
            new Handler().postDelayed(new SearchQuotesLoadRunnable(this), 500);
        } else {
            this.searchQuotes.imageAdapter.hideProgress();
        }
    }
}
