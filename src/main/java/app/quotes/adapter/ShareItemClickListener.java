package app.quotes.adapter;

import android.view.View;

/**
 * Passes holder.getAdapterPosition() and the action "share" to showHomeInterstitial,
 * matching the "share" case in QuoteItemActionHandler.
 */
class ShareItemClickListener implements View.OnClickListener {
    final QuotesListAdapter adapter;
    final QuotesListAdapter.QuoteViewHolder holder;
    ShareItemClickListener(QuotesListAdapter adapter, QuotesListAdapter.QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        adapter.appHelper.showHomeInterstitial(holder.getAdapterPosition(), "share");
    }
}
