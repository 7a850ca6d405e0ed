package com.sollelia.utils;

class RewardedAdCallbackAdapter extends com.google.android.gms.ads.AdListener {
    final QuotesHelper manager;
    final com.google.android.gms.ads.InterstitialAd interstitial;
    final int nextPage;
    final String callbackId;

    RewardedAdCallbackAdapter(QuotesHelper manager, com.google.android.gms.ads.InterstitialAd interstitial, int nextPage, String callbackId) {
        this.manager = manager;
        this.interstitial = interstitial;
        this.nextPage = nextPage;
        this.callbackId = callbackId;
    }

    /**
     * Calls onProceed unconditionally, before super, without checking or setting adPending.
     */
    @Override
    public void onAdClosed() {
        manager.callback.onProceed(nextPage, callbackId);
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (!manager.adPending) {
            manager.adPending = true;
            manager.callback.onProceed(nextPage, callbackId);
        }

        super.onAdFailedToLoad(code);
    }

    /**
     * super.onAdLoaded() runs first. interstitial.show() is called only if this path is the first to
     * claim adPending.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (!manager.adPending) {
            manager.adPending = true;
            interstitial.show();
        }

    }
}
