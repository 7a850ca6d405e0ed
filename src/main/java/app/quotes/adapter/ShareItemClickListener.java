package app.quotes.adapter;

import android.view.View;

/**
 * Passes holder.f() and the action "share" to showListInterstitialAd, matching the "share" case in
 * QuoteItemActionHandler.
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
        adapter.appHelper.showListInterstitialAd(holder.f(), "share");
    }
}
