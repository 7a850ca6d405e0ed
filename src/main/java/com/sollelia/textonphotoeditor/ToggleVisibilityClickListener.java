/*
 * Switches makeLayout between GONE and VISIBLE on each click, after passing the view to
 * didTapButton.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    ToggleVisibilityClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.didTapButton(v);

        // Only GONE counts as hidden, so an INVISIBLE layout is set to GONE rather than shown.
        if (activity.makeLayout.getVisibility() == View.GONE) {
            activity.makeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.makeLayout.setVisibility(View.GONE);
        }
    }
}
