package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ShareClickListener implements View.OnClickListener {
    final QuotesPagingAdapter host;
    final RecyclerView.x holder;
    ShareClickListener(QuotesPagingAdapter adapter, RecyclerView.x holder) { this.host = adapter; this.holder = holder; }
    @Override
    public void onClick(View v) {
        host.appHelper.performAction(this.holder.f(), "share");
    }
}
