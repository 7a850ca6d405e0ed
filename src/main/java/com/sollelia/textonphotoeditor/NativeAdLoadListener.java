/*
 * Inflates the start screen's Facebook native ad once it loads; the error, click, impression and
 * media callbacks do nothing.
 */
package com.sollelia.textonphotoeditor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {

    final Dream_StartActivity activity;

    NativeAdLoadListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // The identity check skips callbacks for any ad other than the one currently held, for
        // example after nativeAd was replaced or cleared.
        if (activity.nativeAd != null && activity.nativeAd == ad) {

            activity.inflateNativeAd(activity.nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
