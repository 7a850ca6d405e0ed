package com.sollelia.utils;

/**
 * Whichever of these tasks or ad listeners claims adPending first decides the outcome. A later run
 * does nothing.
 */
class FallbackPageLoad implements Runnable {
    final QuotesHelper manager;
    final int nextPage;
    final String callbackId;

    FallbackPageLoad(QuotesHelper manager, int nextPage, String callbackId) {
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
