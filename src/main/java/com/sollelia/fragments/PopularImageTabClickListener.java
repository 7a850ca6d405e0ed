/*
 * Click handler for PopularTabsFragment's image tab. It makes a tap leave the tab styling and the
 * pager in the same state a swipe to page 0 would.
 */
package com.sollelia.fragments;

import android.view.View;

class PopularImageTabClickListener implements View.OnClickListener {
    private final PopularTabsFragment fragment;

    PopularImageTabClickListener(PopularTabsFragment fragment) {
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
