package com.sollelia.fragments;

import android.view.View;

class TextTabClickListener3 implements View.OnClickListener {
    private final FragmentMyColl2 fragment;

    TextTabClickListener3(FragmentMyColl2 fragmentMyColl2) {
        this.fragment = fragmentMyColl2;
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
