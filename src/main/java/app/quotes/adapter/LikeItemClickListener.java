package app.quotes.adapter;

import android.view.View;

class LikeItemClickListener implements View.OnClickListener {
    final QuotesListAdapter adapter;
    final QuotesListAdapter.QuoteViewHolder holder;
    LikeItemClickListener(QuotesListAdapter adapter, final QuotesListAdapter.QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        // holder.getAdapterPosition() is read at click time and used both to find the quote id and as the position
        // to toggle.
        adapter.likeQuote(adapter.appHelper.getDeviceId(),adapter.quotes.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition());
    }
}
