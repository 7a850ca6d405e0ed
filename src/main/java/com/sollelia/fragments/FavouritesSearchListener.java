/*
 * Search box handler for a favourites page. It holds that FavouriteQuotesFragment to read its
 * viewType and to start the search activity from it.
 */
package com.sollelia.fragments;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.sollelia.textonphotoeditor.SearchQuotes;

/**
 * Opens SearchQuotes on submit, passing the query as "search" and viewType as "pos".
 */
class FavouritesSearchListener implements SearchView.OnQueryTextListener {
    final FavouriteQuotesFragment fragment;

    FavouritesSearchListener(FavouriteQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this.fragment.getActivity(), SearchQuotes.class);
        intent.putExtra("search", query);
        // For example, from the list page (viewType 1) the search screen receives pos 1.
        intent.putExtra("pos", this.fragment.viewType);
        // Started through the fragment, and the Intent uses getActivity() as its context, so the
        // fragment must be attached.
        this.fragment.startActivity(intent);
        // True marks the submit as consumed; text changes are ignored.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves text changes to the SearchView's default handling.
        return false;
    }
}
