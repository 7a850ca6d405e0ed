package app.quotes.adapter;

import android.view.View;

/**
 * Passes holder.getAdapterPosition() and the action "list" to showHomeInterstitial,
 * matching the "list" case in QuoteItemActionHandler.
 */
class OpenItemClickListener implements View.OnClickListener {
    final QuotesListAdapter adapter;
    final QuotesListAdapter.QuoteViewHolder holder;
    OpenItemClickListener(QuotesListAdapter adapter, QuotesListAdapter.QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        adapter.appHelper.showHomeInterstitial(holder.getAdapterPosition(), "list");
    }
}
