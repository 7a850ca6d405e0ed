package com.sollelia.utils;

class RewardedAdCallbackAdapter extends com.google.android.gms.ads.b_2 {
    final AdManager manager;
    final com.google.android.gms.ads.i interstitial;
    final int nextPage;
    final String callbackId;

    RewardedAdCallbackAdapter(AdManager manager, com.google.android.gms.ads.i interstitial, int nextPage, String callbackId) {
        this.manager = manager;
        this.interstitial = interstitial;
        this.nextPage = nextPage;
        this.callbackId = callbackId;
    }

    /**
     * Calls onComplete unconditionally, before super, without checking or setting adPending.
     */
    @Override
    public void a() {
        manager.callback.onProceed(nextPage, callbackId);
        super.a();
    }

    @Override
    public void a(int code) {
        if (!manager.adPending) {
            manager.adPending = true;
            manager.callback.onProceed(nextPage, callbackId);
        }

        super.a(code);
    }

    /**
     * super.d() runs first. interstitial.c() is called only if this path is the first to claim
     * adPending.
     */
    @Override
    public void d() {
        super.d();
        if (!manager.adPending) {
            manager.adPending = true;
            interstitial.c();
        }

    }
}
