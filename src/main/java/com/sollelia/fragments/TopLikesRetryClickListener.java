/*
 * Click handler for the empty-state retry button; each click calls loadQuotes, which requests the
 * current page again.
 */
package com.sollelia.fragments;

import android.view.View;

class TopLikesRetryClickListener implements View.OnClickListener {

    final TopLikesFragment fragment;

    TopLikesRetryClickListener(TopLikesFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.loadQuotes();
    }
}
