/*
 * Stand-in for com.facebook.ads.AdIconView of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View that would show a native ad's icon; it stays empty.
 */
public class AdIconView extends FrameLayout {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
