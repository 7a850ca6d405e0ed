/*
 * Runs the Facebook interstitial path of the splash screen. On load it shows adContainer and posts
 * SplashInterstitialRunnable 1000 ms later to show the ad. A load error or a dismissal opens
 * Dream_StartActivity without animation and finishes the splash. The click, display and impression
 * callbacks take no action.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SplashInterstitialListener implements InterstitialAdListener {
    final Dream_Splash_Screen screen;

    SplashInterstitialListener(Dream_Splash_Screen dream_Splash_Screen) {
        this.screen = dream_Splash_Screen;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.screen.adContainer.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new SplashInterstitialRunnable(this), 1000);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(this.screen, Dream_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.screen.startActivity(intent);
        // On an error there is no ad to wait for, so the splash moves on at once.
        this.screen.finish();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.screen, Dream_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.screen.startActivity(intent);
        this.screen.finish();
        // interstitialAd is cleared only after the ad is dismissed, so SplashInterstitialRunnable,
        // which runs earlier, still finds it set.
        this.screen.interstitialAd = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
