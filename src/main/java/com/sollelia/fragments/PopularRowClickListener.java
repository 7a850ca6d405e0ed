/*
 * Tap handler for HomeFragment's popular row. It stores only the fragment and hands each tapped
 * position to the fragment's quotesHelper.
 */
package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener.ItemClickListener;
import com.textonphoto.quotes.photo.maker.R;

class PopularRowClickListener implements ItemClickListener {

    final HomeFragment fragment;

    PopularRowClickListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped position with the R.string.popular label, which separates this row
        // from the latest and top-liked rows.
        fragment.quotesHelper.showImageQuotesInterstitial(position, fragment.getString(R.string.popular));
    }
}
