/*
 * Forwards a tap on a category list row to the fragment's quotesClient, passing the row position
 * and an empty string to showVideoInterstitial.
 */
package com.sollelia.fragments;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class CategoryListClickListener implements RecyclerTapListener.ItemClickListener {
    private final CategoryByTypeFragment category;

    CategoryListClickListener(CategoryByTypeFragment category) {
        this.category = category;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.category.quotesClient.showVideoInterstitial(position, "");
    }
}
