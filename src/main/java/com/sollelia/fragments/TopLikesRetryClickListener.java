package com.sollelia.fragments;

import android.view.View;

class TopLikesRetryClickListener implements View.OnClickListener {

    final TopLikesFragment fragment;

    TopLikesRetryClickListener(TopLikesFragment topLikesFragment) {
        this.fragment = topLikesFragment;

    }

    /**
     * Retry requests the current page again, because page only advances after a non-empty result.
     */
    @Override
    public void onClick(View view) {
        fragment.loadQuotes();
    }
}
