package com.sollelia.textonphotoeditor;

import android.graphics.Typeface;
import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class MakeQuotesFontSelectListener implements RecyclerTapListener.ItemClickListener {
    final MakeQuotesActivity activity;

    MakeQuotesFontSelectListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Font files are read from assets/fonts/ by name, and position must be a valid index into
        // fontNames.
        this.activity.quoteEditText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.activity.fontNames.get(position)));
        // The sheet closes and fontPager moves to the same index, keeping both in step.
        this.activity.fontSheet.dismiss();
        this.activity.fontPager.setCurrentItem(position);
    }
}
