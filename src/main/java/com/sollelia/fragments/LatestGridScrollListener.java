/*
 * Endless-scroll hook for the image list of LatestQuotesFragment. onLoadMore either schedules the
 * next load through LatestGridLoadRunnable or, while the fragment's loading flag is set, hides the
 * image adapter's spinner.
 */
package com.sollelia.fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class LatestGridScrollListener extends EndlessRecyclerScrollListener {
    final LatestQuotesFragment fragment;

    LatestGridScrollListener(LatestQuotesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Once loading is true (for example after an empty page), scrolling only hides the image
        // spinner. Otherwise the next load starts after 500 ms.
        if (!fragment.loading) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new LatestGridLoadRunnable(this), 500);
        } else {
            fragment.imageAdapter.hideProgress();
        }
    }
}
