/*
 * Stand-in for com.facebook.ads.InterstitialAd of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * Only the members the app calls. An ad never fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Full-screen ad that never loads: each loadAd ends, on the main thread, in the listener's
 * onError(this, AdError.NO_FILL), so isAdLoaded() stays false and show() shows nothing.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    /**
     * The context and placement ID are dropped, unlike the SDK, which keeps them to request ads
     * for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The failure is posted, so a listener set right after this call still hears of it.
     */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Returns whether an ad was shown: never.
     */
    public boolean show() {
        return false;
    }
}
