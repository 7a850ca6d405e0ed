/*
 * Column-width rule for the popular image grid, installed only when type is 0. It depends on
 * quotesAdapter, which exists once the first page is shown, and on gridManager for the column
 * count.
 */
package com.sollelia.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

class PopularSpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final PopularQuotesFragment fragment;

    PopularSpanLookup(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A footer takes every column and all other items take one. With 2 columns, the footer width
     * is 2.
     */
    @Override
    public int getSpanSize(int position) {
        return this.fragment.quotesAdapter.isProgressPosition(position) ? this.fragment.gridManager.getSpanCount() : 1;
    }
}
