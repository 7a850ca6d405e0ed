/*
 * Endless-scroll hook for the text list of LatestQuotesFragment. It mirrors the image list's
 * listener but hides textAdapter's spinner.
 */
package com.sollelia.fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class LatestListScrollListener extends EndlessRecyclerScrollListener {
    final LatestQuotesFragment fragment;

    LatestListScrollListener(LatestQuotesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Drives the text list. While loading is true it hides the text spinner, otherwise it
        // loads after 500 ms.
        if (!fragment.loading) {
            // The 500 ms delay runs on a Handler bound to the calling thread's Looper. page and
            // totalItemsCount are not used.
            new Handler().postDelayed(new LatestListLoadRunnable(this), 500);
        } else {
            fragment.textAdapter.hideProgress();
        }
    }
}
