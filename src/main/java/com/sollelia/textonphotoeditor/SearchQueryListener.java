package com.sollelia.textonphotoeditor;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchQuotes quotes;

    SearchQueryListener(SearchQuotes searchQuotes) {

        this.quotes = searchQuotes;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A new search starts over: paging flags are cleared and the page goes back to 1 before
        // loading.
        quotes.searchText = query;
        quotes.isAdapterCreated = false;
        quotes.isDataLoaded = false;
        quotes.page = 1;
        quotes.loadQuotes();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone starts no search.
        return true;
    }
}
