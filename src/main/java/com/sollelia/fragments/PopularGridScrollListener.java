/*
 * Endless-scroll hook for PopularQuotesFragment's image grid. On each load-more it either
 * schedules PopularGridLoadRunnable or closes the footer, based on reachedEnd, which
 * PopularLoadListener sets when a page comes back empty.
 */
package com.sollelia.fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class PopularGridScrollListener extends EndlessRecyclerScrollListener {
    final PopularQuotesFragment fragment;

    PopularGridScrollListener(PopularQuotesFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    /**
     * Until reachedEnd is set, each load-more waits 500 ms and then loads. After that it only
     * hides the footer progress.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!this.fragment.reachedEnd) {
            // Handler() binds to the calling thread's Looper, so the delayed load runs on the
            // thread that delivered the scroll callback.
            new Handler().postDelayed(new PopularGridLoadRunnable(this), 500);
        } else {
            // This listener is installed only when type is 0, so quotesAdapter is the adapter
            // showing the footer here.
            this.fragment.quotesAdapter.hideProgress();
        }
    }
}
