/*
 * Click handler for the image tab. It holds the tabs fragment and moves both the highlight and the
 * page to index 0.
 */
package com.sollelia.fragments;

import android.view.View;

class FavouritesImageTabClickListener implements View.OnClickListener {
    final FavouritesTabsFragment fragment;

    FavouritesImageTabClickListener(FavouritesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The highlight is updated right away, then the pager moves to page 0.
        this.fragment.selectTab(0);
        this.fragment.viewPager.setCurrentItem(0);
    }
}
