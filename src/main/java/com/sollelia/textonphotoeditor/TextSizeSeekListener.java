/*
 * Drives the quote editor's text size from the vertical seek bar and animates the bar in and out
 * around each drag.
 */
package com.sollelia.textonphotoeditor;

import android.util.TypedValue;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

class TextSizeSeekListener implements BoxedVertical.OnValuesChangeListener {

    final MakeQuotesActivity activity;

    TextSizeSeekListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onStartTrackingTouch(BoxedVertical boxedVertical) {
        activity.boxedVertical.startAnimation(activity.textSizeRightAnim);
    }

    @Override
    public void onPointsChanged(BoxedVertical boxedVertical, int value) {
        System.out.println(value);
        // The bar's value is used directly as scaled pixels, so a value of 24 gives 24sp text.
        activity.quoteEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void onStopTrackingTouch(BoxedVertical boxedVertical) {
        activity.boxedVertical.startAnimation(activity.textSizeLeftAnim);
    }
}
