/*
 * On click, highlights tab 1 and moves the fragment's viewPager to page 1, so tab and page stay in
 * step.
 */
package com.sollelia.fragments;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {
    final LatestTabsFragment fragment;

    TextTabClickListener(LatestTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(1);
        fragment.viewPager.setCurrentItem(1);
    }
}
