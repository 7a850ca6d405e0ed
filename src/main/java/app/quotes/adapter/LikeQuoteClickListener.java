package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LikeQuoteClickListener implements View.OnClickListener {
    final QuotesAdapter adapter;
    final RecyclerView.ViewHolder holder;
    LikeQuoteClickListener(QuotesAdapter adapter, final RecyclerView.ViewHolder holder) {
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
