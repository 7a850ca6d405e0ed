/*
 * Endless-scroll hook for the list of a TopLikesFragment. Each load-more request from the base
 * listener either schedules a TopLikesListLoadRunnable or, once the fragment has set endReached,
 * removes the list's loading cell.
 */
package com.sollelia.fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class TopLikesListScrollListener extends EndlessRecyclerScrollListener {

    /**
     * Also read by TopLikesListLoadRunnable, which has no fragment reference of its own.
     */
    final TopLikesFragment fragment;

    TopLikesListScrollListener(TopLikesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;

    }

    /**
     * Until endReached, each load-more schedules the next page 500 ms later on a Handler for the
     * current thread's looper. Once the end is reached, it only hides the list's progress cell.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!fragment.endReached) {
            (new Handler()).postDelayed(new TopLikesListLoadRunnable(this), 500L);
            return;
        } else {
            fragment.listAdapter.hideProgress();
            return;
        }
    }
}
