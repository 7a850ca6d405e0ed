package com.sollelia.textonphotoeditor;

import android.util.TypedValue;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

class TextSizeSeekListener implements BoxedVertical.a_2 {

    final MakeQuotesActivity activity;

    TextSizeSeekListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void a(BoxedVertical BoxedVertical) {
        // The two single-argument callbacks only run the right and left text-size animations.
        activity.boxedVertical.startAnimation(activity.textSizeRightAnim);
    }

    @Override
    public void a(BoxedVertical BoxedVertical, int value) {
        System.out.println(value);
        // The value is used directly in scaled pixels. For example, 24 gives 24sp text.
        activity.quoteEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void b(BoxedVertical BoxedVertical) {
        activity.boxedVertical.startAnimation(activity.textSizeLeftAnim);
    }
}
