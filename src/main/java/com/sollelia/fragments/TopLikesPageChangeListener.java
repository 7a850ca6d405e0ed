package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected(int) acts, passing its index to selectTab; the other two callbacks are empty.
 */
class TopLikesPageChangeListener implements ViewPager.OnPageChangeListener {
    final TopLikesTabsFragment fragment;

    TopLikesPageChangeListener(TopLikesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        this.fragment.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
