/*
 * Gives each RecyclerView child, as it attaches, the shared click and long-click listeners held by
 * ItemClickSupport, but only the kinds that are set at that moment; detaching does nothing.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {

    final ItemClickSupport support;

    ChildAttachStateListener(ItemClickSupport support) {
        this.support = support;
    }


    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Checked when the child attaches, so a listener set later reaches only children attached
        // after it.
        if (support.onItemClickListener != null) {
            view.setOnClickListener(support.onClickListener);
        }
        if (support.onItemLongClickListener != null) {
            view.setOnLongClickListener(support.onLongClickListener);
        }
    }
}
