/*
 * Facebook interstitial listener for Dream_StartActivity. Only dismissal acts: it opens
 * Dream_TapToStartActivity without animation and calls loadAd on facebookInterstitial to load
 * another ad. The activity is not finished, so Back returns to it.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class StartInterstitialListener implements InterstitialAdListener {
    final Dream_StartActivity activity;

    StartInterstitialListener(Dream_StartActivity dream_StartActivity) {
        this.activity = dream_StartActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.activity, Dream_TapToStartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
        this.activity.facebookInterstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
