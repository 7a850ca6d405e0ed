/*
 * Stand-in for com.facebook.ads.NativeAdListener of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 */
package com.facebook.ads;

/**
 * Events of a native ad.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
