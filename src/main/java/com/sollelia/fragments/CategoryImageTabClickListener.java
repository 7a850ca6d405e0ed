package com.sollelia.fragments;

import android.view.View;

class CategoryImageTabClickListener implements View.OnClickListener {
    private final CategoriesFragment fragment;

    CategoryImageTabClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Highlights the image tab first, then shows page 0.
     */
    @Override
    public void onClick(View view) {
        this.fragment.selectTab(0);
        this.fragment.viewPager.setCurrentItem(0);
    }
}
