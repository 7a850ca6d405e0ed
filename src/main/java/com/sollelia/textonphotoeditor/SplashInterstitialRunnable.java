/*
 * Posted 1 s after SplashInterstitialListener.onAdLoaded: it hides adContainer and then shows the
 * Facebook interstitialAd, which is still set at that point.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class SplashInterstitialRunnable implements Runnable {
    final SplashInterstitialListener holder;

    SplashInterstitialRunnable(SplashInterstitialListener splashInterstitialListener) {
        this.holder = splashInterstitialListener;
    }

    @Override
    public void run() {
        this.holder.screen.adContainer.setVisibility(View.GONE);
        this.holder.screen.interstitialAd.show();
    }
}
