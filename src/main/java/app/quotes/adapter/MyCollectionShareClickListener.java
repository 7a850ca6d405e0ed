/*
 * Handles a tap on the share button by passing the row's current position and the action "share"
 * to the helper's video interstitial. MyCollectionActionCallback shares the file for that action.
 */
package app.quotes.adapter;

import android.view.View;

class MyCollectionShareClickListener implements View.OnClickListener {
    final MyCollectionAdapter.MyCollectionViewHolder holder;
    final MyCollectionAdapter adapter;

    MyCollectionShareClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.utils.showVideoInterstitial(this.holder.getAdapterPosition(), "share");
    }
}
