package com.sollelia.utils;

/**
 * Same guard as the ad listeners: onProceed runs only if adPending is still false.
 */
class RetryPageLoad implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    RetryPageLoad(QuotesHelper manager, int position, String action) {
        this.manager = manager;
        this.position = position;
        this.action = action;
    }

    @Override
    public void run() {
        if (!this.manager.adPending) {
            this.manager.adPending = true;
            this.manager.callback.onProceed(this.position, this.action);
        }

    }
}
