/*
 * Lets a view be dragged by touch inside a container while keeping it within the container's
 * bounds. A down event starts the drag, measures target and container on first use, and records
 * the finger's offset from the view. Move events then reposition the target, and up or cancel ends
 * the drag. Optional callbacks are told when dragging starts and ends.
 */
package com.sollelia.utils;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    private View container;
    private View target;
    private DragCallback listener;
    private boolean initialized = false;
    private boolean dragging;
    private float touchOffsetX;
    private int targetWidth;
    private float maxX;
    private float minX;
    private float startX;
    private float touchOffsetY;
    private int targetHeight;
    private float maxY;
    private float minY;
    private float startY;

    /**
     * Uses the target's parent as the container and sets no callback; the parent must be a View or
     * the cast fails.
     */
    public DragTouchListener(View target) {
        this(target, (View)target.getParent(), null);
    }

    public DragTouchListener(View target, View container, DragCallback callback) {
        this.setTargets(target, container);
        this.setListener(callback);
    }

    private void endDrag() {
        if(this.listener != null) {
            this.listener.onDragEnd(this.target);
        }

        this.touchOffsetX = 0.0F;
        this.touchOffsetY = 0.0F;
        this.dragging = false;
    }

    /**
     * Runs lazily on the first down event, so sizes are read after layout rather than at
     * construction.
     */
    public void initialize() {
        this.captureStartState();
        this.computeBounds();
        this.initialized = true;
    }

    /**
     * Clearing initialized makes the next down event measure the new views again.
     */
    public void setTargets(View target, View container) {
        this.target = target;
        this.container = container;
        this.dragging = false;
        this.initialized = false;
    }

    public void setListener(DragCallback callback) {
        this.listener = callback;
    }

    /**
     * Bounds run from 0 to the container's width and height, the same frame as target.getX and
     * getY when the container is the target's parent.
     */
    public void computeBounds() {
        this.minX = 0.0F;
        this.maxX = this.minX + this.container.getWidth();
        this.minY = 0.0F;
        this.maxY = this.minY + this.container.getHeight();
    }

    public void captureStartState() {
        this.targetWidth = this.target.getWidth();
        this.startX = this.target.getX();
        this.touchOffsetX = 0.0F;
        this.targetHeight = this.target.getHeight();
        this.startY = this.target.getY();
        this.touchOffsetY = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(this.dragging) {
            // left, top, right, bottom of the target, clamped to the container
            float[] bounds = new float[]{event.getRawX() + this.touchOffsetX, event.getRawY() + this.touchOffsetY, 0.0F, 0.0F};
            if(bounds[0] < this.minX) {
                bounds[0] = this.minX;
            }

            // The right-edge clamp keeps the width: with a container 500 wide and a target 100
            // wide, a left of 450 gives a right of 550, so right becomes 500 and left becomes 400.
            bounds[2] = bounds[0] + this.targetWidth;
            if(bounds[2] > this.maxX) {
                bounds[2] = this.maxX;
                bounds[0] = bounds[2] - this.targetWidth;
            }

            if(bounds[1] < this.minY) {
                bounds[1] = this.minY;
            }

            bounds[3] = bounds[1] + this.targetHeight;
            if(bounds[3] > this.maxY) {
                bounds[3] = this.maxY;
                bounds[1] = bounds[3] - this.targetHeight;
            }

            // While dragging, every event is consumed.
            switch(event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.endDrag();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.target.animate().x(bounds[0]).y(bounds[1]).setDuration(0L).start();
            }

            return true;
        }

        if(event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        this.dragging = true;
        if(!this.initialized) {
            this.initialize();
        }

        // The offset keeps the grab point under the finger: raw x plus this offset gives the
        // view's new left.
        this.touchOffsetX = view.getX() - event.getRawX();
        this.touchOffsetY = view.getY() - event.getRawY();
        if(this.listener != null) {
            this.listener.onDragStart(this.target);
        }

        return true;
    }

    public interface DragCallback {
        void onDragStart(View view);

        void onDragEnd(View view);
    }
}
