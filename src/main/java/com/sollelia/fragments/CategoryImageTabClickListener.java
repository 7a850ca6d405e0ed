/*
 * Switches the categories screen to its first tab: a click marks tab 0 as selected and moves the
 * pager to page 0.
 */
package com.sollelia.fragments;

import android.view.View;

class CategoryImageTabClickListener implements View.OnClickListener {
    private final CategoriesFragment category;

    CategoryImageTabClickListener(CategoriesFragment category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        this.category.selectTab(0);
        this.category.viewPager.setCurrentItem(0);
    }
}
