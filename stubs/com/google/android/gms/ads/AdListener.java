/*
 * Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads
 * 17-19), which is not rebuilt here. Only the callbacks the app overrides; each does nothing.
 */
package com.google.android.gms.ads;

/**
 * Ad events; the stand-in ads only ever call onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }
}
