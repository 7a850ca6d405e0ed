package com.sollelia.textonphotoeditor;

import androidx.recyclerview.widget.GridLayoutManager;

class SearchQuotesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchQuotes searchQuotes;

    SearchQuotesSpanSizeLookup(SearchQuotes searchQuotes2) {
        this.searchQuotes = searchQuotes2;
    }

    @Override
    public int getSpanSize(int i) {
        // Items where imageAdapter.isProgressPosition(i) is true take
        // gridLayoutManager.getSpanCount() spans. All others take 1.
        return this.searchQuotes.imageAdapter.isProgressPosition(i) ? this.searchQuotes.gridLayoutManager.getSpanCount() : 1;
    }
}
