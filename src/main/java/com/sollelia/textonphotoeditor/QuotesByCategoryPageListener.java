/*
 * Scroll paging for QuotesByCategory through textAdapter. On each end-of-list report from
 * EndlessRecyclerScrollListener it posts a QuotesByCategoryLoadRunnable, which sets
 * isAdapterCreated and calls loadQuotes. QuotesByCategoryPagingListener does the same work for
 * imageAdapter.
 */
package com.sollelia.textonphotoeditor;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class QuotesByCategoryPageListener extends EndlessRecyclerScrollListener {
    final QuotesByCategory category;

    QuotesByCategoryPageListener(QuotesByCategory quotesByCategory, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.category = quotesByCategory;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Stop fetching once isDataLoaded is set. Otherwise fetch after 500 ms.
        if (!this.category.isDataLoaded) {
            new Handler().postDelayed(new QuotesByCategoryLoadRunnable(this), 500);
        } else {
            this.category.textAdapter.hideProgress();
        }
    }
}
