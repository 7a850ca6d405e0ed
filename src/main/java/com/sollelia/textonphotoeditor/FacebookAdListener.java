/*
 * Receives native ad events for MainActivity and shows the ad once it has loaded. Errors are only
 * logged with their code, and media, click and impression events do nothing.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookAdListener implements NativeAdListener {
    final MainActivity activity;

    FacebookAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("check129", "onError: " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A load event for any ad object other than the one the activity holds is ignored.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {
            this.activity.populateNativeAd(this.activity.nativeBannerAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
