/*
 * Retry listener for the category quote list: a tap reruns loadQuotes with the screen's current
 * state, and changes neither its page nor its adapter flags itself.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * A click only calls loadQuotes on QuotesByCategory. Nothing else happens.
 */
class QuotesByCategoryRetryClickListener implements View.OnClickListener {
    final QuotesByCategory category;

    QuotesByCategoryRetryClickListener(QuotesByCategory quotesByCategory) {
        this.category = quotesByCategory;
    }

    @Override
    public void onClick(View view) {
        this.category.loadQuotes();
    }
}
