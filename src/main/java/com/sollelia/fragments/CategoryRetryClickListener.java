package com.sollelia.fragments;

import android.view.View;

class CategoryRetryClickListener implements View.OnClickListener {
    private final CategoriesFragment fragment;

    CategoryRetryClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retries the category request. Without a network connection loadCategories sends nothing.
     */
    @Override
    public void onClick(View view) {
        this.fragment.loadCategories();
    }
}
