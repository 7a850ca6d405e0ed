/*
 * Retry handler for CopyTextActivity. Each tap calls loadQuotes again, so repeated taps make
 * repeated calls.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * A click only calls loadQuotes on CopyTextActivity. No other action is taken.
 */
class CopyTextRetryClickListener implements View.OnClickListener {
    final CopyTextActivity activity;

    CopyTextRetryClickListener(CopyTextActivity copyTextActivity) {
        this.activity = copyTextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadQuotes();
    }
}
