package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Only b(int) acts, passing its index to selectTab; the other two callbacks are empty.
 */
class TabPageChangeListener implements ViewPager.f_2 {
    final CategoryTabsFragment fragment;

    TabPageChangeListener(CategoryTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i, float v, int i1) {
    }

    @Override
    public void b(int i) {
        this.fragment.selectTab(i);
    }

    @Override
    public void a(int i) {
    }
}
