package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener.ItemClickListener;
import com.textonphoto.quotes.photo.maker.R;

class TopLikedCategoryClickListener implements ItemClickListener {

    final HomeFragment fragment;

    TopLikedCategoryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;

    }

    @Override
    public void onItemClick(View view, int i) {
        // Passes the tapped position with the R.string.topliked label, which separates this row
        // from the latest and popular rows.
        fragment.quotesHelper.showImageQuotesInterstitial(i, fragment.getString(R.string.topliked));
    }
}
