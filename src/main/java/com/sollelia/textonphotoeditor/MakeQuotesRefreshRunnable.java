package com.sollelia.textonphotoeditor;

/**
 * Calls adManager.start() on the activity when posted.
 */
class MakeQuotesRefreshRunnable implements Runnable {
    final MakeQuotesActivity activity;

    MakeQuotesRefreshRunnable(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void run() {
        this.activity.adManager.start();
    }
}
