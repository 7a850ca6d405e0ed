/*
 * Hides the quote activity's makeLayout on click with GONE, so the layout also gives up its space.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class HideLayoutClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    HideLayoutClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.makeLayout.setVisibility(View.GONE);
    }
}
