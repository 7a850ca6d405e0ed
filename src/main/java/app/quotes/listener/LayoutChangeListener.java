/*
 * One callback carries both the new height and the current orientation.
 */
package app.quotes.listener;

/**
 * Told by com.sollelia.utils.KeyboardHeightProvider when the soft keyboard's height changes.
 */
public interface LayoutChangeListener {
    void onLayoutChanged(int height, int orientation);
}
