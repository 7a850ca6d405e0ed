package com.sollelia.utils;

/**
 * Continues to nextPage only when adPending is still unclaimed. A later run does nothing.
 */
class DeferredPageLoad implements Runnable {
    final QuotesHelper manager;
    final int nextPage;
    final String callbackId;

    DeferredPageLoad(QuotesHelper manager, int nextPage, String callbackId) {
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
