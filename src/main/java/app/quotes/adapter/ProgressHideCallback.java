/*
 * Picasso callback for LatestImagesAdapter image rows that hides the row's own progress bar when
 * loading ends, on success or on error. The cast holds because the adapter attaches it only to
 * LatestImageViewHolder rows, never to the trailing spinner row.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

class ProgressHideCallback implements Callback {
    final LatestImagesAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ProgressHideCallback(LatestImagesAdapter latestImagesAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = latestImagesAdapter;
        this.holder = holder;
    }

    @Override
    public void onError() {
        ((LatestImagesAdapter.LatestImageViewHolder) this.holder).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        ((LatestImagesAdapter.LatestImageViewHolder) this.holder).progressBar.setVisibility(View.GONE);
    }
}
