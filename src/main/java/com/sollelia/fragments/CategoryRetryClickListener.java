/*
 * Click handler for the empty view's retry button. It holds the CategoriesFragment whose load it
 * restarts.
 */
package com.sollelia.fragments;

import android.view.View;

class CategoryRetryClickListener implements View.OnClickListener {
    private final CategoriesFragment category;

    CategoryRetryClickListener(CategoriesFragment category) {
        this.category = category;
    }

    /**
     * Retries the category request. Without a network connection loadCategories sends nothing.
     */
    @Override
    public void onClick(View view) {
        this.category.loadCategories();
    }
}
