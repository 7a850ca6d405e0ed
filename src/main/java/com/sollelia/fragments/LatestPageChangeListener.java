/*
 * Attached to the pager in LatestTabsFragment.onCreateView. The selected index goes unchanged to
 * selectTab, where 0 means the image tab and any other index means the text tab.
 */
package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Swiping re-highlights the matching tab. The state and offset callbacks do nothing.
 */
class LatestPageChangeListener implements ViewPager.OnPageChangeListener {
    final LatestTabsFragment fragment;

    LatestPageChangeListener(LatestTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
