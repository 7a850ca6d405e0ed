package com.sollelia.fragments;

import android.view.View;

class MyCollTextTabClickListener implements View.OnClickListener {
    private final FragmentMyColl activity;

    MyCollTextTabClickListener(FragmentMyColl activity) {
        this.activity = activity;
    }

    /**
     * Highlights tab 1 first, then moves the pager to page 1.
     */
    @Override
    public void onClick(View view) {
        this.activity.updateTabSelection(1);
        this.activity.viewPager.setCurrentItem(1);
    }
}
