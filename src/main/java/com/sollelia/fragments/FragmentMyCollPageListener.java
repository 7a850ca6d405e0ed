package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab highlight in FragmentMyColl in step with the page after a swipe. Only selection
 * matters here.
 */
class FragmentMyCollPageListener implements ViewPager.OnPageChangeListener {
    private final FragmentMyColl activity;

    FragmentMyCollPageListener(FragmentMyColl activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.updateTabSelection(i);
    }
}
