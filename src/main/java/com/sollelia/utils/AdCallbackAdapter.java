package com.sollelia.utils;

class AdCallbackAdapter extends com.google.android.gms.ads.AdListener {
    final QuotesHelper manager;
    final com.google.android.gms.ads.InterstitialAd interstitial;
    final int position;
    final String action;

    AdCallbackAdapter(QuotesHelper manager, com.google.android.gms.ads.InterstitialAd interstitial, int position, String action) {
        this.manager = manager;
        this.interstitial = interstitial;
        this.position = position;
        this.action = action;
    }

    /**
     * Calls onProceed unconditionally, before super, without checking or setting adHandled.
     */
    @Override
    public void onAdClosed() {
        manager.callback.onProceed(position, action);
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (!manager.adHandled) {
            manager.adHandled = true;
            manager.callback.onProceed(position, action);
        }

        super.onAdFailedToLoad(code);
    }

    /**
     * super.onAdLoaded() runs first. interstitial.show() is called only by the first guarded path to
     * claim adHandled.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (!manager.adHandled) {
            manager.adHandled = true;
            interstitial.show();
        }

    }
}
