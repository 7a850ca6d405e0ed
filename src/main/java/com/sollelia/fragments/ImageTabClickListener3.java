package com.sollelia.fragments;

import android.view.View;

class ImageTabClickListener3 implements View.OnClickListener {
    private final PopularTabsFragment fragment;

    ImageTabClickListener3(PopularTabsFragment fragment) {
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
