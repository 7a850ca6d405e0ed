/*
 * Handles a tap on a latest-quote image by asking the adapter's helper for its category
 * interstitial, passing the row position read at tap time and an empty action.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LatestImageClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final LatestImagesAdapter latestAdapter;

    LatestImageClickListener(LatestImagesAdapter latestAdapter, RecyclerView.ViewHolder holder) {
        this.latestAdapter = latestAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.latestAdapter.utils.showCategoryInterstitial(this.holder.getAdapterPosition(), "");
    }
}
