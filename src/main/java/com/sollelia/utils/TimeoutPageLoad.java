/*
 * Runnable for QuotesHelper's ad gate: when it runs, it lets the user go on without the ad, but
 * only if neither a load nor a failure has claimed adHandled by then.
 */
package com.sollelia.utils;

/**
 * Same guard as the ad listeners: onProceed runs only if adHandled is still false.
 */
class TimeoutPageLoad implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    TimeoutPageLoad(QuotesHelper manager, int position, String action) {
        this.manager = manager;
        this.position = position;
        this.action = action;
    }

    @Override
    public void run() {
        if (!this.manager.adHandled) {
            this.manager.adHandled = true;
            this.manager.callback.onProceed(this.position, this.action);
        }

    }
}
