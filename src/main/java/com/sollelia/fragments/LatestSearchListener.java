/*
 * Query listener for LatestQuotesFragment's search box. A submitted query never filters the
 * current list; it starts a new SearchQuotes activity and passes the query and the fragment's
 * quoteType as extras.
 */
package com.sollelia.fragments;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.sollelia.textonphotoeditor.SearchQuotes;

class LatestSearchListener implements SearchView.OnQueryTextListener {
    final LatestQuotesFragment fragment;

    LatestSearchListener(LatestQuotesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens SearchQuotes with the query and the current quoteType as "pos". Returning true marks
     * the submit handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(fragment.getActivity(), SearchQuotes.class);
        // The "search" and "pos" keys must match the keys SearchQuotes reads, so renaming either
        // one on only this side breaks the handoff.
        intent.putExtra("search", query);
        intent.putExtra("pos", fragment.quoteType);
        fragment.startActivity(intent);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does nothing, and false leaves the SearchView's default handling.
        return false;
    }
}
