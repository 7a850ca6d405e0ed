/*
 * On click, highlights tab 0 and moves the fragment's viewPager to page 0, so tab and page stay in
 * step.
 */
package com.sollelia.fragments;

import android.view.View;

class ImageTabClickListener implements View.OnClickListener {
    final LatestTabsFragment fragment;

    ImageTabClickListener(LatestTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(0);
        fragment.viewPager.setCurrentItem(0);
    }
}
