/*
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd of Google Mobile Ads
 * (play-services-ads 17-19), which is not rebuilt here. No ad is ever made, so it has no members.
 */
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad (never made by the stand-in loader).
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
