/*
 * Runs the AdMob path of the splash screen. When the interstitial loads, adContainer is shown and
 * SplashHideRunnable is posted 2000 ms later to show the ad. The failure and close paths both open
 * Dream_StartActivity without a transition and finish the splash.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Splash AdMob listener. A load failure or onAdClosed() moves on to Dream_StartActivity and closes the
 * splash.
 */
class SplashAdListener extends AdListener {
    final Dream_Splash_Screen screen;

    SplashAdListener(Dream_Splash_Screen dream_Splash_Screen) {
        this.screen = dream_Splash_Screen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.screen, Dream_StartActivity.class);
        // Without the transition animation, the start screen replaces the splash with no visible
        // slide.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.screen.startActivity(intent);
        // finish() takes the splash off the back stack, so Back from Dream_StartActivity does not
        // return to it.
        this.screen.finish();
    }

    @Override
    public void onAdLoaded() {
        this.screen.adContainer.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new SplashHideRunnable(this), 2000);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.screen, Dream_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.screen.startActivity(intent);
        this.screen.finish();
    }

    @Override
    public void onAdOpened() {
    }
}
