package com.sollelia.fragments;

import android.view.View;

class MyCollImageTabClickListener implements View.OnClickListener {
    private final FragmentMyColl activity;

    MyCollImageTabClickListener(FragmentMyColl activity) {
        this.activity = activity;
    }

    /**
     * Highlights tab 0 first, then moves the pager to page 0.
     */
    @Override
    public void onClick(View view) {
        this.activity.updateTabSelection(0);
        this.activity.viewPager.setCurrentItem(0);
    }
}
