package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class CategoryListClickListener implements RecyclerTapListener.ItemClickListener {
    private final CategoryByTypeFragment fragment;

    CategoryListClickListener(CategoryByTypeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the tapped position to quotesClient with an empty string.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.fragment.quotesClient.showInterstitialAdE(position, "");
    }
}
