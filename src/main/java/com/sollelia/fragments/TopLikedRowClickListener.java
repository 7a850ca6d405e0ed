/*
 * Row-tap handler for a HomeFragment list. Each tapped position goes with a label to the
 * fragment's quotesHelper through showImageQuotesInterstitial; the tapped view itself is not used.
 */
package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener.ItemClickListener;
import com.textonphoto.quotes.photo.maker.R;

class TopLikedRowClickListener implements ItemClickListener {

    final HomeFragment fragment;

    TopLikedRowClickListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped position with the R.string.topliked label, which separates this row
        // from the latest and popular rows.
        fragment.quotesHelper.showImageQuotesInterstitial(position, fragment.getString(R.string.topliked));
    }
}
