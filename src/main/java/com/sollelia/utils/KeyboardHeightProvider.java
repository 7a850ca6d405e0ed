/*
 * Measures the soft keyboard with a PopupWindow of zero width and full height that is set to
 * resize for input. start shows the popup over the activity's content. On each global layout of
 * the popup's view, the keyboard height is worked out from the visible frame and passed, with the
 * orientation, to the observer. release detaches the listener and dismisses the popup. Layouts
 * that happen while no observer is set are dropped.
 */
package com.sollelia.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.quotes.listener.LayoutChangeListener;

/**
 * Keyboard-height watcher of the quote editor. An invisible
 * popup as tall as the screen is resized by the soft keyboard; on each layout it measures its
 * visible frame and tells the observer the keyboard height (0 when closed) and the orientation.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final PopupWindow popup;
    private final View popupView;
    private LayoutChangeListener observer;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
        this.popupView = new FrameLayout(activity);
        // Zero width keeps the popup from covering the content, while its height still follows the
        // window.
        this.popup = new PopupWindow(popupView, 0, WindowManager.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // ADJUST_RESIZE together with INPUT_METHOD_NEEDED lets the keyboard shrink the popup's
        // visible frame, which onGlobalLayout reads.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Shows the popup over the activity's content. It needs the content's window, so the editor
     * posts this call once its layout is done.
     */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // Does nothing when the popup is already showing, so repeated calls add no second popup.
        // It also does nothing while the content has no window token, because the popup can't be
        // shown yet.
        if (!popup.isShowing() && parent.getWindowToken() != null) {
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /** The observer told of changes, or null for none (the editor clears it while paused). */
    public void setObserver(LayoutChangeListener observer) {
        this.observer = observer;
    }

    public void release() {
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        popup.dismiss();
    }

    @Override
    public void onGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Example: a screen height of 1920 and a visible bottom of 1200 give 720. With the
        // keyboard closed the bottom reaches 1920, giving 0, and max keeps a taller frame from
        // giving a negative value.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        if (observer != null) {
            observer.onLayoutChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
        }
    }
}
