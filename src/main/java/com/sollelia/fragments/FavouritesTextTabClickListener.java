/*
 * Click handler for the text tab. It holds the tabs fragment so it can set both the highlight and
 * the pager to index 1.
 */
package com.sollelia.fragments;

import android.view.View;

class FavouritesTextTabClickListener implements View.OnClickListener {
    final FavouritesTabsFragment fragment;

    FavouritesTextTabClickListener(FavouritesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the text tab in selectTab; the pager moves to the same page.
        this.fragment.selectTab(1);
        this.fragment.viewPager.setCurrentItem(1);
    }
}
