/*
 * Keeps FragmentMyColl's tab highlight in step with its pager: each page selection, by swipe or by
 * setCurrentItem, passes the new index to updateTabSelection, and scroll events are ignored.
 */
package com.sollelia.fragments;

import androidx.viewpager.widget.ViewPager;

class FragmentMyCollPageListener implements ViewPager.OnPageChangeListener {
    private final FragmentMyColl coll;

    FragmentMyCollPageListener(FragmentMyColl coll) {
        this.coll = coll;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.coll.updateTabSelection(position);
    }
}
