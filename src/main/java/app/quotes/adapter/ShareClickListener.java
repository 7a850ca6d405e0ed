/*
 * On each click, opens the text-quote interstitial flow in "share" mode for the tapped row,
 * handing the holder's adapter position to the adapter's appHelper.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ShareClickListener implements View.OnClickListener {
    final QuotesPagingAdapter host;
    final RecyclerView.ViewHolder holder;
    ShareClickListener(QuotesPagingAdapter adapter, RecyclerView.ViewHolder holder) { this.host = adapter; this.holder = holder; }
    @Override
    public void onClick(View v) {
        host.appHelper.showTextQuotesInterstitial(this.holder.getAdapterPosition(), "share");
    }
}
