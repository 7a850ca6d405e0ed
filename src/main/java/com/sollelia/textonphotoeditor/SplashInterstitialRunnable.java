package com.sollelia.textonphotoeditor;

/**
 * Posted 1 s after the Facebook splash interstitial loads. Hides adContainer, then shows the ad.
 */
class SplashInterstitialRunnable implements Runnable {
    final SplashInterstitialListener holder;

    SplashInterstitialRunnable(SplashInterstitialListener splashInterstitialListener) {
        this.holder = splashInterstitialListener;
    }

    @Override
    public void run() {
        this.holder.screen.adContainer.setVisibility(8);
        this.holder.screen.interstitialAd.show();
    }
}
