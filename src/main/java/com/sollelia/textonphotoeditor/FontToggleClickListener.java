package com.sollelia.textonphotoeditor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

class FontToggleClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    FontToggleClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.didTapButton(v);
        // Not bold: bold is applied over the current typeface and the tint cleared. Bold: the
        // pager's selected font asset is reloaded at normal weight and the button greyed.
        if (!activity.bold) {
            activity.boldButton.setColorFilter(null);
            activity.quoteEditText.setTypeface(activity.quoteEditText.getTypeface(), Typeface.BOLD);
        } else {
            activity.boldButton.setColorFilter(Color.GRAY);
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + activity.fontNames.get(activity.fontPager.getCurrentItem()));
            activity.quoteEditText.setTypeface(font, Typeface.NORMAL);
        }
        // Flipped after the branch, so the branch always reads the state from before the tap.
        activity.bold = !activity.bold;
        activity.boldToggled = true;
    }
}
