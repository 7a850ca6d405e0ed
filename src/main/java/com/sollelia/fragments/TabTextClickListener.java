package com.sollelia.fragments;

import android.view.View;

class TabTextClickListener implements View.OnClickListener {
    final CategoryTabsFragment fragment;

    TabTextClickListener(CategoryTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the text tab in selectTab; the pager moves to the same page.
        this.fragment.selectTab(1);
        this.fragment.viewPager.setCurrentItem(1);
    }
}
