package com.sollelia.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

class TopLikesSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final TopLikesFragment fragment;

    TopLikesSpanLookup(TopLikesFragment fragment) {
        super();
        this.fragment = fragment;

    }

    /**
     * Progress positions take the span returned by gridLayoutManager.getSpanCount(). Every other cell takes
     * one span of the two-column grid. gridAdapter must be set before layout.
     */
    @Override
    public int getSpanSize(int position) {
        if (fragment.gridAdapter.isProgressPosition(position)) {
            return fragment.gridLayoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
