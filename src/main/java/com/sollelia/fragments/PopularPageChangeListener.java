package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class PopularPageChangeListener implements ViewPager.OnPageChangeListener {
    private final PopularTabsFragment fragment;

    PopularPageChangeListener(PopularTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Swipes update the tab highlight in PopularTabsFragment. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int i) {
        this.fragment.selectTab(i);
    }
}
