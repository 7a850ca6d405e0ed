/*
 * Registered on the pager in PopularTabsFragment.onCreateView. The selected index goes unchanged
 * to selectTab, where 0 means the image tab and any other index means the text tab.
 */
package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class PopularPageChangeListener implements ViewPager.OnPageChangeListener {
    private final PopularTabsFragment fragment;

    PopularPageChangeListener(PopularTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swipes update the tab highlight in PopularTabsFragment. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int position) {
        this.fragment.selectTab(position);
    }
}
