package com.sollelia.utils;

/**
 * Same guard as the ad listeners: onProceed runs only if adPending is still false.
 */
class RetryPageLoad implements Runnable {
    final QuotesHelper manager;
    final int nextPage;
    final String callbackId;

    RetryPageLoad(QuotesHelper manager, int nextPage, String callbackId) {
        this.manager = manager;
        this.nextPage = nextPage;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        if (!this.manager.adPending) {
            this.manager.adPending = true;
            this.manager.callback.onProceed(this.nextPage, this.callbackId);
        }

    }
}
