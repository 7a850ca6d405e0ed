package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes holder.getAdapterPosition() and the action "list" to showTextQuotesInterstitial.
 * The string matches the "list" case in QuoteActionHandler.
 */
class OpenQuoteClickListener implements View.OnClickListener {
    final QuotesAdapter adapter;
    final RecyclerView.ViewHolder holder;
    OpenQuoteClickListener(QuotesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        adapter.appHelper.showTextQuotesInterstitial(holder.getAdapterPosition(), "list");
    }
}
