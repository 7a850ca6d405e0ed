/*
 * Click handler that moves a PopularTabsFragment to its second tab by recolouring the tabs and
 * turning its view pager to the matching page.
 */
package com.sollelia.fragments;

import android.view.View;

class PopularTextTabClickListener implements View.OnClickListener {
    private final PopularTabsFragment fragment;

    PopularTextTabClickListener(PopularTabsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Highlights the text tab first, then shows page 1.
     */
    @Override
    public void onClick(View view) {
        this.fragment.selectTab(1);
        this.fragment.viewPager.setCurrentItem(1);
    }
}
