/*
 * Filters the category adapter as the search text changes.
 */
package com.sollelia.fragments;

import androidx.appcompat.widget.SearchView;

class CategorySearchListener implements SearchView.OnQueryTextListener {
    final CategoryByTypeFragment fragment;

    CategorySearchListener(CategoryByTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering is skipped whenever searchView.isIconified() returns true.
        if (!this.fragment.searchView.isIconified()) {
            this.fragment.adapter.getFilter().filter(newText);
            this.fragment.adapter.notifyDataSetChanged();
        }
        // Returning true marks every text change as handled, whether or not filtering ran.
        return true;
    }
}
