/*
 * Click listener whose onClick does nothing; the stored activity is unused.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    NoOpClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
