package com.sollelia.fragments;

import android.view.View;

class TabTextClickListener implements View.OnClickListener {
    final TopLikesTabsFragment fragment;

    TabTextClickListener(TopLikesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the text tab in selectTab; the pager moves to the same page.
        this.fragment.selectTab(1);
        this.fragment.viewPager.setCurrentItem(1);
    }
}
