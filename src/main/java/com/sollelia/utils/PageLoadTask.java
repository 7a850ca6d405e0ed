package com.sollelia.utils;

/**
 * Proceeds unless an ad listener or another task has already claimed the shared
 * adHandled flag.
 */
class PageLoadTask implements Runnable {
    final QuotesHelper manager;
    final int position;
    final String action;

    PageLoadTask(QuotesHelper manager, int position, String action) {
        this.manager = manager;
        this.position = position;
        this.action = action;
    }

    @Override
    public void run() {
        // The flag makes sure the callback fires only once
        if (!this.manager.adHandled) {
            this.manager.adHandled = true;
            this.manager.callback.onProceed(this.position, this.action);
        }

    }
}
