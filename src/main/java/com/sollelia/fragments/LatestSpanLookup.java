/*
 * Span rule for LatestQuotesFragment's image grid, so the footer progress row fills a whole row
 * and quotes share the columns. It reads imageAdapter on every call, so that adapter must be set
 * before the grid sizes any item.
 */
package com.sollelia.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

class LatestSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final LatestQuotesFragment fragment;

    LatestSpanLookup(LatestQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // The progress row takes its span from the layout manager. Every quote cell takes one
        // span.
        if (fragment.imageAdapter.isProgressPosition(position)) {
            return fragment.gridLayoutManager.getSpanCount();
        }
        return 1;
    }
}
