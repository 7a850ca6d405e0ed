/*
 * Search box handler for PopularQuotesFragment, installed on the search menu item in
 * onCreateOptionsMenu. Searching never filters the fragment's own list; each submitted query
 * starts a new SearchQuotes activity.
 */
package com.sollelia.fragments;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.sollelia.textonphotoeditor.SearchQuotes;

/**
 * Opens SearchQuotes on submit, passing the query as "search" and the fragment's type as "pos".
 */
class PopularSearchListener implements SearchView.OnQueryTextListener {
    final PopularQuotesFragment fragment;

    PopularSearchListener(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this.fragment.getActivity(), SearchQuotes.class);
        // Both keys must match the keys SearchQuotes reads. "pos" carries type, so 0 stands for
        // image quotes.
        intent.putExtra("search", query);
        intent.putExtra("pos", this.fragment.type);
        this.fragment.startActivity(intent);
        // True marks the submit as consumed here.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // No live filtering while typing.
        return false;
    }
}
