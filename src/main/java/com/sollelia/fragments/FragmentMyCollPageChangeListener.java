package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class FragmentMyCollPageChangeListener implements ViewPager.OnPageChangeListener {
    private final FragmentMyColl2 fragment;

    FragmentMyCollPageChangeListener(FragmentMyColl2 fragmentMyColl2) {
        this.fragment = fragmentMyColl2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Swipes update the tab highlight in FragmentMyColl2. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int i) {
        this.fragment.selectTab(i);
    }
}
