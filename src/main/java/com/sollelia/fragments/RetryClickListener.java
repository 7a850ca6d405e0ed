package com.sollelia.fragments;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LatestQuotesFragment fragment;

    RetryClickListener(LatestQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Retry goes through the same loadQuotes used for first load and paging.
        fragment.loadQuotes();
    }
}
