package com.sollelia.utils;

/**
 * Moves on to nextPage unless an ad listener or another task has already claimed the shared
 * adPending flag.
 */
class PageLoadTask implements Runnable {
    final QuotesHelper manager;
    final int nextPage;
    final String callbackId;

    PageLoadTask(QuotesHelper manager, int nextPage, String callbackId) {
        this.manager = manager;
        this.nextPage = nextPage;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        // The flag makes sure the callback fires only once
        if (!this.manager.adPending) {
            this.manager.adPending = true;
            this.manager.callback.onProceed(this.nextPage, this.callbackId);
        }

    }
}
