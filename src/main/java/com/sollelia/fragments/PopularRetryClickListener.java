/*
 * Retry button handler for PopularQuotesFragment, attached in onCreateView. It goes through the
 * same loadQuotes as the first load.
 */
package com.sollelia.fragments;

import android.view.View;

class PopularRetryClickListener implements View.OnClickListener {
    final PopularQuotesFragment fragment;

    PopularRetryClickListener(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // page only advances on a non-empty result, so a retry asks for the same page again.
        this.fragment.loadQuotes();
    }
}
