/*
 * Finishes the quote-making activity passed at construction whenever the view is clicked.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    FinishActivityClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
