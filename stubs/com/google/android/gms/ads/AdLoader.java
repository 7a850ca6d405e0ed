/*
 * Stand-in for com.google.android.gms.ads.AdLoader of Google Mobile Ads (play-services-ads
 * 17-19), which is not rebuilt here. Only the members the app calls. An ad never fills.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad loader. No ad is served, so the loaded-ad listener is never called; a failure would
 * go to an AdListener, and the app sets none, so loadAd has no visible effect.
 */
public class AdLoader {

    AdLoader() {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            // The listener is dropped, unlike the SDK, which keeps it to pass on each loaded ad.
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
