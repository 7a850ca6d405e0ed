/*
 * Search box handler for the home screen. It keeps the HomeFragment so the search activity is
 * started from that fragment and with its activity as context.
 */
package com.sollelia.fragments;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.sollelia.textonphotoeditor.SearchQuotes;

class HomeSearchListener implements SearchView.OnQueryTextListener {

    final HomeFragment fragment;

    HomeSearchListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Returning false leaves text changes to the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Opens SearchQuotes with the submitted text. "pos" is always 0 here. Returning true marks the
     * submit as handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // getActivity() is null while the fragment is detached, so this must run while it is
        // attached.
        Intent intent = new Intent(fragment.getActivity(), SearchQuotes.class);
        intent.putExtra("search", query);
        intent.putExtra("pos", 0);
        fragment.startActivity(intent);
        return true;
    }
}
