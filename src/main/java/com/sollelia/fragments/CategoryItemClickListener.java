/*
 * Opens QuotesByCategory for a tapped category row, sending the category's id and name and the
 * fragment's type as the extras cid, cname and pos.
 */
package com.sollelia.fragments;

import android.content.Intent;

import app.quotes.callback.QuoteActionCallback;

import com.sollelia.textonphotoeditor.QuotesByCategory;

class CategoryItemClickListener implements QuoteActionCallback {
    private final CategoryByTypeFragment category;

    CategoryItemClickListener(CategoryByTypeFragment category) {
        this.category = category;
    }

    @Override
    public void onProceed(int position, String action) {
        Intent intent = new Intent(this.category.getActivity(), QuotesByCategory.class);
        // The adapter gives the row's category id as a string, which must parse as an int;
        // findCategoryPosition turns it into the index in categories whose id and name are sent
        // on.
        int index = this.category.findCategoryPosition(Integer.parseInt(this.category.adapter.getCategoryIdAt(position)));
        intent.putExtra("cid", this.category.categories.get(index).getId());
        intent.putExtra("cname", this.category.categories.get(index).getName());
        intent.putExtra("pos", this.category.type);
        this.category.startActivity(intent);
    }
}
