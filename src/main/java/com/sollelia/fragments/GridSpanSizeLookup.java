package com.sollelia.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final PopularQuotesFragment fragment;

    GridSpanSizeLookup(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A footer takes every column and all other items take one. With 2 columns, the footer width
     * is 2.
     */
    @Override
    public int getSpanSize(int i) {
        return this.fragment.quotesAdapter.isProgressPosition(i) ? this.fragment.gridManager.getSpanCount() : 1;
    }
}
