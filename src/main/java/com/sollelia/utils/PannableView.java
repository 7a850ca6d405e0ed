package com.sollelia.utils;

/**
 * A pager page that pans its own content: ExtendedViewPager asks it before it swipes.
 */
public interface PannableView {
    /**
     * Tells whether the content can still pan in the given direction (negative = left, positive
     * = right, as View.canScrollHorizontally).
     */
    boolean canPanHorizontally(int direction);
}
