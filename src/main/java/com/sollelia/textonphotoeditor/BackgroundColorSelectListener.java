/*
 * Sets the tapped palette colour as the quote background. The background image's drawable is
 * cleared so the plain colour shows, and the same colour tints the quote background view.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.sollelia.utils.RecyclerTapListener;

class BackgroundColorSelectListener implements RecyclerTapListener.ItemClickListener {
    final MakeQuotesActivity activity;

    BackgroundColorSelectListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.backgroundImage.setImageDrawable(null);
        this.activity.backgroundImage.setBackgroundColor(this.activity.colors.get(position));
        this.activity.quoteBgView.setColorFilter(this.activity.colors.get(position));
    }
}
