package com.sollelia.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdHandler implements InterstitialAdListener {
    final QuotesHelper manager;
    final int position;
    final String action;

    InterstitialAdHandler(QuotesHelper manager, int position, String action) {
        this.manager = manager;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * The interstitial is shown only if no task or error has claimed adHandled first. Any later
     * load is ignored.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (!manager.adHandled) {
            manager.adHandled = true;
            manager.interstitialAd.show();
        }

    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (!manager.adHandled) {
            manager.adHandled = true;
            manager.callback.onProceed(position, action);
        }

    }

    /**
     * Runs onProceed without the adHandled check, since the flag was already set when the ad was
     * shown.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        manager.callback.onProceed(position, action);
        this.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
