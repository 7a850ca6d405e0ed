/*
 * Applies the tapped palette colour only to the edit field's text; the displayed quote keeps its
 * colour until ApplyTextClickListener copies it across.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class TextColorSelectListener implements RecyclerTapListener.ItemClickListener {
    final MakeQuotesActivity activity;

    TextColorSelectListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.quoteEditText.setTextColor(this.activity.colors.get(position));
    }
}
