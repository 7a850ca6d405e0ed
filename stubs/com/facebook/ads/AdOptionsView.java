/*
 * Stand-in for com.facebook.ads.AdOptionsView of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The AdChoices view of a native ad; it stays empty, as no ad ever loads.
 */
public class AdOptionsView extends LinearLayout {

    /**
     * The ad and layout are not used, unlike the SDK's view, which builds its AdChoices icon for
     * that ad.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
