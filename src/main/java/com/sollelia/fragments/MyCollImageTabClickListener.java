/*
 * Click handler for FragmentMyColl's image tab. It keeps the tab highlight and the pager position
 * together on page 0.
 */
package com.sollelia.fragments;

import android.view.View;

class MyCollImageTabClickListener implements View.OnClickListener {
    private final FragmentMyColl coll;

    MyCollImageTabClickListener(FragmentMyColl coll) {
        this.coll = coll;
    }

    /**
     * Highlights tab 0 first, then moves the pager to page 0.
     */
    @Override
    public void onClick(View view) {
        this.coll.updateTabSelection(0);
        this.coll.viewPager.setCurrentItem(0);
    }
}
