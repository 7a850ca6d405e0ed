package com.sollelia.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdLoadListener implements InterstitialAdListener {
    final QuotesHelper manager;
    final int position;
    final String action;

    AdLoadListener(QuotesHelper manager, int position, String action) {
        this.manager = manager;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Shows the interstitial only if no fallback task or error has already claimed adHandled.
     * Later loads then do nothing.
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
     * Not gated by adHandled, because showing the ad already set the flag. Dismissal always
     * proceeds.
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
