/*
 * Tied to one ItemClickSupport. It reads that support's recyclerView and listener when the click
 * happens, so a listener set or replaced later takes effect at once.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a click on a recycler child to the shared support's item-click listener. Does nothing
 * when none is set at click time.
 */
class ChildClickListener implements View.OnClickListener {
    final ItemClickSupport support;

    ChildClickListener(ItemClickSupport support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        if (support.onItemClickListener != null) {
            RecyclerView.ViewHolder holder = support.recyclerView.getChildViewHolder(v);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while adapter changes
            // are pending, and that value is passed on unchanged.
            support.onItemClickListener.onItemClicked(support.recyclerView, holder.getAdapterPosition(), v);
        }
    }
}
