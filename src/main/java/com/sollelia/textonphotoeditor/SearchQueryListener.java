/*
 * Starts a fresh quote search on submit; text changes while typing are ignored.
 */
package com.sollelia.textonphotoeditor;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchQuotes activity;

    SearchQueryListener(SearchQuotes searchQuotes) {

        this.activity = searchQuotes;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Resetting page to 1 and both flags before loadQuotes makes the submitted text start as a
        // new search.
        activity.searchText = query;
        activity.isAdapterCreated = false;
        activity.isDataLoaded = false;
        activity.page = 1;
        activity.loadQuotes();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
