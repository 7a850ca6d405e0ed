package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * A click only calls loadQuotes on QuotesByCategory. Nothing else happens.
 */
class QuotesByCategoryBackClickListener implements View.OnClickListener {
    final QuotesByCategory category;

    QuotesByCategoryBackClickListener(QuotesByCategory quotesByCategory) {
        this.category = quotesByCategory;
    }

    @Override
    public void onClick(View view) {
        this.category.loadQuotes();
    }
}
