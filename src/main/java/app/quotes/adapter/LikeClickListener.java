package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LikeClickListener implements View.OnClickListener {
    final QuotesPagingAdapter host;
    final RecyclerView.x holder;
    LikeClickListener(QuotesPagingAdapter adapter, RecyclerView.x holder) { this.host = adapter; this.holder = holder; }
    @Override
    public void onClick(View v) {
        QuotesPagingAdapter adapter = host;
        QuotesPagingAdapter.likeQuote(adapter, adapter.appHelper.getDeviceId(), adapter.quotes.get(this.holder.f()).getId(), this.holder.f());
    }
}
