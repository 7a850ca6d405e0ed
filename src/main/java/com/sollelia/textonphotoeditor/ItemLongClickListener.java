/*
 * Turns a long press on a RecyclerView child into a call to the support's item long-click listener
 * with the recycler, the holder's adapter position and the view. It returns that listener's answer
 * as whether the press was consumed, or false when no listener is set.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemLongClickListener implements View.OnLongClickListener {
    final ItemClickSupport support;

    ItemLongClickListener(ItemClickSupport support) {
        this.support = support;
    }

    @Override
    public boolean onLongClick(View v) {
        if (support.onItemLongClickListener != null) {
            RecyclerView.ViewHolder holder = support.recyclerView.getChildViewHolder(v);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is being
            // updated.
            return support.onItemLongClickListener.onItemLongClicked(support.recyclerView, holder.getAdapterPosition(), v);
        }
        return false;
    }
}
