/*
 * Switches the categories screen to its second tab: a click marks tab 1 as selected and moves the
 * pager to page 1.
 */
package com.sollelia.fragments;

import android.view.View;

class CategoryTextTabClickListener implements View.OnClickListener {
    private final CategoriesFragment category;

    CategoryTextTabClickListener(CategoriesFragment category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        this.category.selectTab(1);
        this.category.viewPager.setCurrentItem(1);
    }
}
