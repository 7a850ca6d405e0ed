package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Swiping re-highlights the matching tab. The state and offset callbacks do nothing.
 */
class CategoryPageChangeListener implements ViewPager.f_2 {
    final CategoryFragment fragment;

    CategoryPageChangeListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        fragment.selectTab(position);
    }
}
