package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class CategoryListClickListener implements RecyclerTapListener.ItemClickListener {
    private final CategoryByTypeFragment category;

    CategoryListClickListener(CategoryByTypeFragment categoryByTypeFragment) {
        this.category = categoryByTypeFragment;
    }

    /**
     * Passes the tapped position to quotesClient with an empty string.
     */
    @Override
    public void onItemClick(View view, int i) {
        this.category.quotesClient.showVideoInterstitial(i, "");
    }
}
