/*
 * A ViewPager that asks pannable children whether they can still scroll before it turns the page.
 */
package com.sollelia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A pannable child decides itself whether it can still scroll horizontally
    @Override
    protected boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
        // The delta is negated before the child is asked, and for a pannable view the default
        // check of its own descendants is skipped.
        return view instanceof PannableView ? ((PannableView)view).canPanHorizontally(-dx) : super.canScroll(view, checkView, dx, x, y);
    }
}
