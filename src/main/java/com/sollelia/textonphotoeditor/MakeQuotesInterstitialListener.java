/*
 * Resumes the quote-saving flow after a Facebook interstitial closes; the other ad callbacks are
 * left empty.
 */
package com.sollelia.textonphotoeditor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class MakeQuotesInterstitialListener implements InterstitialAdListener {

    final MakeQuotesActivity activity;

    MakeQuotesInterstitialListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Replays the tap on the view recorded before the ad, then starts a save only if storage
        // permission is granted.
        activity.didTapButton(activity.pendingView);

        if (activity.checkStoragePermission())
            activity.new SaveQuoteTask().execute();

        // Requests the next interstitial once the current one has closed.
        activity.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
