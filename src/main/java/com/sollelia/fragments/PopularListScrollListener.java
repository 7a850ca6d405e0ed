/*
 * Drives paging of PopularQuotesFragment's text list. While reachedEnd is false, each load-more
 * becomes a delayed PopularListLoadRunnable. Only PopularLoadListener sets reachedEnd, and it does
 * so when a page arrives empty.
 */
package com.sollelia.fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

/**
 * Paging listener for the linear list, which PopularQuotesFragment installs only when type is not 0.
 */
class PopularListScrollListener extends EndlessRecyclerScrollListener {
    final PopularQuotesFragment fragment;

    PopularListScrollListener(PopularQuotesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!this.fragment.reachedEnd) {
            // The next page is requested after a 500 ms delay; once reachedEnd is set, only the
            // footer progress is hidden.
            new Handler().postDelayed(new PopularListLoadRunnable(this), 500L);
        } else {
            // textAdapter is the adapter attached to the linear list.
            this.fragment.textAdapter.hideProgress();
        }
    }
}
