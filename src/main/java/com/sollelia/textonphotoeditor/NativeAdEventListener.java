/*
 * Facebook native banner listener for the tap-to-start screen. It logs load errors with their code
 * and hands a successful load to the activity's renderNativeAd.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdEventListener implements NativeAdListener {
    final Dream_TapToStartActivity activity;

    NativeAdEventListener(Dream_TapToStartActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("check129","onError: "+adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the activity's current nativeBannerAd, for
        // example one replaced by a later loadNativeBannerAd call, so only the latest banner is
        // drawn.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }

        // Inflate Native Banner Ad into Container
        activity.renderNativeAd(activity.nativeBannerAd);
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
