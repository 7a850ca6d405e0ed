package com.sollelia.textonphotoeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Moves from the start screen to the tap-to-start screen after the AdMob interstitial closes, then
 * loads another interstitial.
 */
class StartAdListener extends AdListener {
    final Dream_StartActivity activity;

    StartAdListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Dream_TapToStartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Loaded again because an interstitial that has been shown cannot be shown a second time.
        activity.loadInterstitialAd();
    }
}
