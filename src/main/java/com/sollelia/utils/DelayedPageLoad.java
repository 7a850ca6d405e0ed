package com.sollelia.utils;

/**
 * Continues to nextPage only if nothing else claimed adPending first. Otherwise the run does
 * nothing.
 */
class DelayedPageLoad implements Runnable {
    final QuotesHelper manager;
    final int nextPage;
    final String callbackId;

    DelayedPageLoad(QuotesHelper manager, int nextPage, String callbackId) {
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
