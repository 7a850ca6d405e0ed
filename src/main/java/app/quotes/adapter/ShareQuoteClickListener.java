package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes holder.getAdapterPosition() and the action "share" to showTextQuotesInterstitial.
 * The string matches the "share" case in QuoteActionHandler.
 */
class ShareQuoteClickListener implements View.OnClickListener {
    final QuotesAdapter adapter;
    final RecyclerView.ViewHolder holder;
    ShareQuoteClickListener(QuotesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        adapter.appHelper.showTextQuotesInterstitial(holder.getAdapterPosition(), "share");
    }
}
