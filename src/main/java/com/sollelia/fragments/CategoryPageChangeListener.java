package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    private final CategoriesFragment fragment;

    CategoryPageChangeListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Swipes update the tab highlight in CategoriesFragment. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int i) {
        this.fragment.selectTab(i);
    }
}
