/*
 * Orders categories alphabetically by name, ignoring case.
 */
package com.sollelia.fragments;

import java.util.Comparator;

import app.quotes.model.CategoryItem;

class CategoryNameComparator implements Comparator<CategoryItem> {
    final CategoryByTypeFragment fragment;

    CategoryNameComparator(CategoryByTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CategoryItem o1, CategoryItem o2) {
        // A null name throws NullPointerException.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
