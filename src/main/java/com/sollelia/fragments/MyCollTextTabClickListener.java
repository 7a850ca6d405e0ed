/*
 * Click handler for FragmentMyColl's text tab. It keeps the tab highlight and the pager position
 * together on page 1.
 */
package com.sollelia.fragments;

import android.view.View;

class MyCollTextTabClickListener implements View.OnClickListener {
    private final FragmentMyColl coll;

    MyCollTextTabClickListener(FragmentMyColl coll) {
        this.coll = coll;
    }

    /**
     * Highlights tab 1 first, then moves the pager to page 1.
     */
    @Override
    public void onClick(View view) {
        this.coll.updateTabSelection(1);
        this.coll.viewPager.setCurrentItem(1);
    }
}
