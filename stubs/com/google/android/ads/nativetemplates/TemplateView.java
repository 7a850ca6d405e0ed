/*
 * Stand-in for com.google.android.ads.nativetemplates.TemplateView, the view of Google's native
 * ad templates (a source module, not published), which is not rebuilt here. Only the members the
 * app calls.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Frame that would show a native ad. The stand-in ad carries nothing to show (and none ever
 * loads), so setNativeAd leaves the view as it is.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
