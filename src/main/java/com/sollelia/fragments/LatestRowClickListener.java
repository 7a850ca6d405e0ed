/*
 * Tap handler for HomeFragment's latest row. It stores only the fragment and hands each tap to the
 * fragment's quotesHelper.
 */
package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener.ItemClickListener;
import com.textonphoto.quotes.photo.maker.R;

class LatestRowClickListener implements ItemClickListener {

    final HomeFragment fragment;

    LatestRowClickListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Passes the tapped position with the R.string.latest label, which separates this row from the
     * popular and top-liked rows.
     */
    @Override
    public void onItemClick(View view, int position) {
        fragment.quotesHelper.showImageQuotesInterstitial(position, fragment.getString(R.string.latest));
    }
}
