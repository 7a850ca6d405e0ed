/*
 * Handles a tap on a plain image by asking the adapter's helper for its category interstitial,
 * passing the row position read at tap time and an empty action.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class PlainImageClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final PlainImageAdapter adapter;

    PlainImageClickListener(PlainImageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.utils.showCategoryInterstitial(this.holder.getAdapterPosition(), "");
    }
}
