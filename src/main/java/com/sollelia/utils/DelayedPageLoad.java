package com.sollelia.utils;

/**
 * Proceeds only if nothing else claimed adHandled first. Otherwise the run does
 * nothing.
 */
class DelayedPageLoad implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    DelayedPageLoad(QuotesHelper manager, int position, String action) {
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
