package com.sollelia.textonphotoeditor;

import androidx.recyclerview.widget.GridLayoutManager;

class SearchQuotesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchQuotes searchQuotes;

    SearchQuotesSpanSizeLookup(SearchQuotes searchQuotes2) {
        this.searchQuotes = searchQuotes2;
    }

    @Override
    public int getSpanSize(int i) {
        // Items where spanAdapter.e(i) is true take gridLayoutManager.L() spans. All others take
        // 1.
        return this.searchQuotes.spanAdapter.e(i) ? this.searchQuotes.gridLayoutManager.L() : 1;
    }
}
