package com.sollelia.utils;

/**
 * Proceeds only when adHandled is still unclaimed. A later run does nothing.
 */
class DeferredPageLoad implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    DeferredPageLoad(QuotesHelper manager, int position, String action) {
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
