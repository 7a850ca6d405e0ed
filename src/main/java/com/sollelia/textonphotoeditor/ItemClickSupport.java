/*
 * Keeps one click helper per RecyclerView, stored as a view tag so that from() returns the same
 * instance on repeat calls. The constructor registers a child attach listener. The click,
 * long-click and attach handlers are each built with a reference to this instance, and callers set
 * the item listeners through the chained setter.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

public class ItemClickSupport {

    final RecyclerView recyclerView;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    View.OnClickListener onClickListener = new ChildClickListener(this);
    View.OnLongClickListener onLongClickListener = new ItemLongClickListener(this);
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new ChildAttachStateListener(this);

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Storing itself under this tag is what lets from() find the instance again, instead of
        // building a second helper that would register another attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
    }

    public static ItemClickSupport from(RecyclerView recyclerView) {

        // Returns null until a helper has been attached. The cast assumes that only an
        // ItemClickSupport is stored under this tag id.
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);

        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }

        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {

        // Returning this allows chaining, as in from(rv).setOnItemClickListener(l).
        onItemClickListener = listener;

        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
