package com.sollelia.utils;

/**
 * Whichever of these tasks or ad listeners claims adHandled first decides the outcome. A later run
 * does nothing.
 */
class FallbackPageLoad implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    FallbackPageLoad(QuotesHelper manager, int position, String action) {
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
