/*
 * Click handler for the image tab of a TopLikesTabsFragment. It recolours the tabs and turns the
 * fragment's view pager, so the highlight and the shown page match.
 */
package com.sollelia.fragments;

import android.view.View;

class TopLikesImageTabClickListener implements View.OnClickListener {
    final TopLikesTabsFragment fragment;

    TopLikesImageTabClickListener(TopLikesTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the image tab in selectTab; the pager moves to the same page.
        this.fragment.selectTab(0);
        this.fragment.viewPager.setCurrentItem(0);
    }
}
