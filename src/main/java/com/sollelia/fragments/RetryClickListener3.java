package com.sollelia.fragments;

import android.view.View;

class RetryClickListener3 implements View.OnClickListener {
    final PopularQuotesFragment fragment;

    RetryClickListener3(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // page only advances on a non-empty result, so a retry asks for the same page again.
        this.fragment.loadQuotes();
    }
}
