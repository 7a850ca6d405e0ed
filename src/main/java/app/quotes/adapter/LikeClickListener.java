/*
 * Forwards a tap on an item's like control to the adapter's likeQuote, passing the device id, the
 * tapped quote's id and that row's current adapter position.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LikeClickListener implements View.OnClickListener {
    final QuotesPagingAdapter host;
    final RecyclerView.ViewHolder holder;
    LikeClickListener(QuotesPagingAdapter adapter, RecyclerView.ViewHolder holder) { this.host = adapter; this.holder = holder; }
    @Override
    public void onClick(View v) {
        host.likeQuote(host.appHelper.getDeviceId(), host.quotes.get(this.holder.getAdapterPosition()).getId(), this.holder.getAdapterPosition());
    }
}
