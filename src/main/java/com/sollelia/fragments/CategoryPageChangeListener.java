/*
 * Forwards each page change of a ViewPager to CategoriesFragment.selectTab, so the tab highlight
 * follows the page on screen, and leaves the two scroll callbacks empty.
 */
package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Fragment whose selectTab receives the new page index.
     */
    private final CategoriesFragment category;

    CategoryPageChangeListener(CategoriesFragment category) {
        this.category = category;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swipes update the tab highlight in CategoriesFragment. The scroll callbacks are not needed.
     */
    @Override
    public void onPageSelected(int position) {
        this.category.selectTab(position);
    }
}
