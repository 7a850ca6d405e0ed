/*
 * Scroll paging for QuotesByCategory through imageAdapter, the adapter
 * QuotesByCategoryLoadCallback uses at position 0. On each end-of-list report it posts a
 * QuotesByCategoryPagingRunnable on a Handler until QuotesByCategoryLoadCallback sets
 * isDataLoaded.
 */
package com.sollelia.textonphotoeditor;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class QuotesByCategoryPagingListener extends EndlessRecyclerScrollListener {
    final QuotesByCategory category;

    QuotesByCategoryPagingListener(QuotesByCategory quotesByCategory, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.category = quotesByCategory;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Fetch after 500 ms until isDataLoaded is set, then only call imageAdapter.hideProgress().
        if (!this.category.isDataLoaded) {
            new Handler().postDelayed(new QuotesByCategoryPagingRunnable(this), 500);
        } else {
            this.category.imageAdapter.hideProgress();
        }
    }
}
