/*
 * Reports taps on RecyclerView items: the gesture detector, through TapGestureListener, flags a
 * completed single tap, and the child under the touch and its position are passed to the listener.
 */
package com.sollelia.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector;
    private ItemClickListener listener;

    public RecyclerTapListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Because of short-circuiting, the detector only sees events that land on a child while a
        // listener is set.
        if(child != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
            // Position is the tapped child's adapter position.
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }

        // Returning false means it never intercepts, so the list still scrolls and its children
        // still get their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
