/*
 * Opens the delete confirmation dialog for the tapped row. It reads the position at tap time, so
 * the position stays right after earlier rows are deleted.
 */
package app.quotes.adapter;

import android.view.View;

class MyCollectionDeleteClickListener implements View.OnClickListener {
    final MyCollectionAdapter.MyCollectionViewHolder holder;
    final MyCollectionAdapter adapter;

    MyCollectionDeleteClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showDeleteDialog(this.holder.getAdapterPosition());
    }
}
