/*
 * Switches the quote canvas between a square box and a full-height layout, swapping the button
 * icon and flipping fullRatio on each click.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;
import android.widget.RelativeLayout;

import com.sollelia.utils.DragTouchListener;
import com.textonphoto.quotes.photo.maker.R;

class RatioToggleClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    RatioToggleClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.didTapButton(v);

        RelativeLayout.LayoutParams params;
        // fullRatio true gives a centred box screenWidth tall. False fills the parent below
        // statusBarView.
        if (activity.fullRatio) {
            activity.ratioButton.setImageResource(R.drawable.ic_ratio_square);
            // Width follows the parent, so on a parent as wide as the screen, for example 1080
            // pixels, this gives a 1080 by 1080 square.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.screenWidth);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

        } else {
            activity.ratioButton.setImageResource(R.drawable.ic_ratio_full);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.statusBarView);
        }
        activity.quoteLayout.setLayoutParams(params);
        // Flipped after the new params are applied, so the next click takes the other branch.
        activity.fullRatio = !activity.fullRatio;
        // A new DragTouchListener is attached after the resize, replacing the previous one on
        // quoteText.
        activity.quoteText.setOnTouchListener(new DragTouchListener(activity.quoteText));
    }
}
