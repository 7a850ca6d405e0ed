package com.sollelia.fragments;

import android.view.View;

class CategoryImageTabClickListener implements View.OnClickListener {
    private final CategoriesFragment category;

    CategoryImageTabClickListener(CategoriesFragment categoryFragment2) {
        this.category = categoryFragment2;
    }

    /**
     * Highlights the image tab first, then shows page 0.
     */
    @Override
    public void onClick(View view) {
        this.category.selectTab(0);
        this.category.viewPager.setCurrentItem(0);
    }
}
