/*
 * Handles a tap on a saved image by passing the row's current position and the action "list" to
 * the helper's video interstitial. MyCollectionActionCallback turns "list" into opening the detail
 * screen.
 */
package app.quotes.adapter;

import android.view.View;

class MyCollectionListClickListener implements View.OnClickListener {
    final MyCollectionAdapter.MyCollectionViewHolder holder;
    final MyCollectionAdapter adapter;

    MyCollectionListClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.utils.showVideoInterstitial(this.holder.getAdapterPosition(), "list");
    }
}
