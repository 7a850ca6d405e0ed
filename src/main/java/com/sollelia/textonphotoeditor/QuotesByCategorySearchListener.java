/*
 * Turns a submitted search into a new SearchQuotes screen, passing the query text as "search" and
 * the current category position as "pos".
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

class QuotesByCategorySearchListener implements SearchView.OnQueryTextListener {
    final QuotesByCategory category;

    QuotesByCategorySearchListener(QuotesByCategory quotesByCategory) {
        this.category = quotesByCategory;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true reports each text change as handled; nothing is searched until the query
        // is submitted.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this.category, SearchQuotes.class);
        intent.putExtra("search", query);
        intent.putExtra("pos", this.category.position);
        this.category.startActivity(intent);
        // Returning false lets the SearchView's default submit action run as well, after
        // SearchQuotes has been started.
        return false;
    }
}
