/*
 * Calls loadQuotes on click without resetting page or flags, unlike query submission.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class SearchQuotesClickListener implements View.OnClickListener {

    final SearchQuotes activity;

    SearchQuotesClickListener(SearchQuotes searchQuotes) {

        this.activity = searchQuotes;
    }

    @Override
    public void onClick(View v) {
        activity.loadQuotes();
    }
}
