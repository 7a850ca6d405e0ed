package com.sollelia.fragments;

import android.view.View;

class CategoryRetryClickListener implements View.OnClickListener {
    private final CategoriesFragment category;

    CategoryRetryClickListener(CategoriesFragment categoryFragment2) {
        this.category = categoryFragment2;
    }

    /**
     * Retries the category request. Without a network connection loadCategories sends nothing.
     */
    @Override
    public void onClick(View view) {
        this.category.loadCategories();
    }
}
