/*
 * Picasso callback that hides the row's progress bar once the image load finishes, whether it
 * succeeded or failed. The cast holds because PlainImageAdapter creates only PlainImageViewHolder
 * rows.
 */
package app.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

class PlainImageLoadCallback implements Callback {
    final RecyclerView.ViewHolder holder;
    final PlainImageAdapter adapter;

    PlainImageLoadCallback(PlainImageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError() {
        ((PlainImageAdapter.PlainImageViewHolder) this.holder).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        ((PlainImageAdapter.PlainImageViewHolder) this.holder).progressBar.setVisibility(View.GONE);
    }
}
