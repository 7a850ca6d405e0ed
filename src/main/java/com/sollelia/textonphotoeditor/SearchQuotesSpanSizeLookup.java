/*
 * Makes the loading row of the SearchQuotes image grid span the full width. With a span count of
 * 3, a progress position returns 3 and fills its own row, while each quote returns 1 and takes one
 * of three columns.
 */
package com.sollelia.textonphotoeditor;

import androidx.recyclerview.widget.GridLayoutManager;

class SearchQuotesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchQuotes searchQuotes;

    SearchQuotesSpanSizeLookup(SearchQuotes searchQuotes) {
        this.searchQuotes = searchQuotes;
    }

    @Override
    public int getSpanSize(int i) {
        // Items where imageAdapter.isProgressPosition(i) is true take
        // gridLayoutManager.getSpanCount() spans. All others take 1.
        return this.searchQuotes.imageAdapter.isProgressPosition(i) ? this.searchQuotes.gridLayoutManager.getSpanCount() : 1;
    }
}
