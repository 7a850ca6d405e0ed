/*
 * Makes the progress item in the quotes grid span the whole row, while every other item takes one
 * column.
 */
package com.sollelia.textonphotoeditor;

import androidx.recyclerview.widget.GridLayoutManager;

class QuotesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final QuotesByCategory category;

    QuotesSpanSizeLookup(QuotesByCategory quotesByCategory) {
        this.category = quotesByCategory;
    }

    @Override
    public int getSpanSize(int position) {
        return this.category.imageAdapter.isProgressPosition(position) ? this.category.gridLayoutManager.getSpanCount() : 1;
    }
}
