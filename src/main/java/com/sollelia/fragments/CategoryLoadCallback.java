package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callbacks.CategoryListCallback;
import app.quotes.model.CategoryItem;

import java.util.ArrayList;

/**
 * Fills the category lists of CategoriesFragment and switches its spinner, pager and empty layout.
 * Nothing happens once the fragment is detached.
 */
class CategoryLoadCallback implements CategoryListCallback {
    private final CategoriesFragment fragment;

    CategoryLoadCallback(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, String success, String message, ArrayList<CategoryItem> imageCategories, ArrayList<CategoryItem> textCategories) {
        if (this.fragment.getActivity() != null) {
            // A status other than "1" shows the empty layout and a server error. A "1" status with
            // "-1" opens a dialog with message as its text.
            if (result.equals("1")) {
                if (!success.equals("-1")) {
                    this.fragment.imageCategories.addAll(imageCategories);
                    this.fragment.textCategories.addAll(textCategories);
                    this.fragment.progressBar.setVisibility(View.INVISIBLE);
                    // The adapter is attached only after both lists are filled, so the pages are
                    // created with data.
                    this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
                    this.fragment.setLoaded(true);
                } else {
                    this.fragment.quotesHelper.showAlertDialog(this.fragment.getString(R.string.error_unauth_access), message);
                }
            } else {
                this.fragment.setLoaded(false);
                this.fragment.quotesHelper.showToast(this.fragment.getString(R.string.err_server));
            }
            // The spinner is hidden on every outcome. After the dialog branch, the pager and empty
            // layout both stay hidden from onStart.
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        this.fragment.emptyLayout.setVisibility(View.GONE);
        this.fragment.viewPager.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
