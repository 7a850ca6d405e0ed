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
        // adsEnabled true gives a centred box statusBarHeight tall. False fills the parent below
        // statusBarView.
        if (activity.adsEnabled) {
            activity.ratioButton.setImageResource(R.drawable.ic_ratio_square);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.statusBarHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

        } else {
            activity.ratioButton.setImageResource(R.drawable.ic_ratio_full);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.statusBarView);
        }
        activity.quoteLayout.setLayoutParams(params);
        // Flipped after use, so the branch always reads the state from before the tap.
        activity.adsEnabled = !activity.adsEnabled;
        // A new DragTouchListener is attached on every toggle, after the layout change.
        activity.quoteText.setOnTouchListener(new DragTouchListener(activity.quoteText));
    }
}
