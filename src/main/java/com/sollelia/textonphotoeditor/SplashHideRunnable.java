/*
 * Works on the shared Dream_Splash_Screen through the listener's screen field. It is posted only
 * from onAdLoaded, so admobInterstitial has finished loading by the time show() is called.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * Posted 2 s after SplashAdListener.onAdLoaded(). Hides adContainer, then calls
 * admobInterstitial.show().
 */
class SplashHideRunnable implements Runnable {
    final SplashAdListener holder;

    SplashHideRunnable(SplashAdListener splashAdListener) {
        this.holder = splashAdListener;
    }

    @Override
    public void run() {
        this.holder.screen.adContainer.setVisibility(View.GONE);
        this.holder.screen.admobInterstitial.show();
    }
}
