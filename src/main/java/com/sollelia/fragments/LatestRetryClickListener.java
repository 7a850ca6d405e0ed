/*
 * Click handler that asks the LatestQuotesFragment it holds to request quotes again.
 */
package com.sollelia.fragments;

import android.view.View;

class LatestRetryClickListener implements View.OnClickListener {
    final LatestQuotesFragment fragment;

    LatestRetryClickListener(LatestQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Retry goes through the same loadQuotes used for first load and paging.
        fragment.loadQuotes();
    }
}
