package com.sollelia.fragments;

import android.content.Intent;

import app.quotes.callback.QuoteActionCallback;

import com.sollelia.textonphotoeditor.QuotesByCategory;

class CategoryItemClickListener implements QuoteActionCallback {
    private final CategoryByTypeFragment fragment;

    CategoryItemClickListener(CategoryByTypeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Row ids must parse as integers, or parseInt throws. The id is looked up in the fragment's
     * list, and id, name and type go to QuotesByCategory.
     */
    @Override
    public void onProceed(int position, String action) {
        Intent intent = new Intent(this.fragment.getActivity(), QuotesByCategory.class);
        int index = this.fragment.findCategoryPosition(Integer.parseInt(this.fragment.adapter.getCategoryIdAt(position)));
        intent.putExtra("cid", this.fragment.categories.get(index).getId());
        intent.putExtra("cname", this.fragment.categories.get(index).getName());
        intent.putExtra("pos", this.fragment.type);
        this.fragment.startActivity(intent);
    }
}
