/*
 * Click handler for the home retry button; each click calls loadHome on the given HomeFragment
 * again.
 */
package com.sollelia.fragments;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.loadHome();
    }
}
