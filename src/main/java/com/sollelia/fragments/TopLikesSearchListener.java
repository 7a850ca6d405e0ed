/*
 * Opens SearchQuotes when a search is submitted, passing the query as "search" and the fragment's
 * viewType as "pos". Typing is not handled here.
 */
package com.sollelia.fragments;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.sollelia.textonphotoeditor.SearchQuotes;

class TopLikesSearchListener implements SearchView.OnQueryTextListener {

    final TopLikesFragment fragment;

    TopLikesSearchListener(TopLikesFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(fragment.getActivity(), SearchQuotes.class);
        intent.putExtra("search", query);
        intent.putExtra("pos", fragment.viewType);
        fragment.startActivity(intent);
        // Returning true reports the submit as handled by this listener.
        return true;
    }
}
