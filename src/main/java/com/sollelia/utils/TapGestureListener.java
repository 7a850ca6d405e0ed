/*
 * Makes the gesture detector report a completed single tap, so GestureDetector.onTouchEvent
 * returns true on that tap's up event.
 */
package com.sollelia.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTapListener tapListener;

    TapGestureListener(RecyclerTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
