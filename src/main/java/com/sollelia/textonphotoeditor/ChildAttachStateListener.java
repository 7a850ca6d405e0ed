package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ChildAttachStateListener implements RecyclerView.k {

    final ItemClickSupport support;

    ChildAttachStateListener(ItemClickSupport support) {
        this.support = support;
    }


    @Override
    public void a(View view) {

    }

    /**
     * Sets only the handlers whose listener is registered. Both handlers check for null again when
     * fired, so a listener cleared later makes them no-ops.
     */
    @Override
    public void b(View view) {
        if (support.onItemClickListener != null) {
            view.setOnClickListener(support.onClickListener);
        }
        if (support.onItemLongClickListener != null) {
            view.setOnLongClickListener(support.onLongClickListener);
        }
    }
}
