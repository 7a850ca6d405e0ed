package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class CategoryPageChangeListener2 implements ViewPager.OnPageChangeListener {
    private final CategoryFragment2 category;

    CategoryPageChangeListener2(CategoryFragment2 categoryFragment2) {
        this.category = categoryFragment2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Swipes update the tab highlight in CategoryFragment2. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int i) {
        this.category.selectTab(i);
    }
}
