/*
 * Keeps the favourites tabs' highlight in step with swipes by forwarding the selected page index
 * to the tabs fragment.
 */
package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected(int) acts, passing its index to selectTab; the other two callbacks are empty.
 */
class FavouritesPageChangeListener implements ViewPager.OnPageChangeListener {
    final FavouritesTabsFragment fragment;

    FavouritesPageChangeListener(FavouritesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Also fires after a tab click's setCurrentItem when the page changes, so selectTab may
        // run twice with the same index for one tap.
        this.fragment.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
