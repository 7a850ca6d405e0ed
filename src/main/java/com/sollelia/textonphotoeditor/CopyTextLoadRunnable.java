/*
 * Delayed page fetch for CopyTextActivity, posted by CopyTextPagingListener: it sets adapterReady
 * and then calls loadQuotes on the activity.
 */
package com.sollelia.textonphotoeditor;

class CopyTextLoadRunnable implements Runnable {
    final CopyTextPagingListener listener;

    CopyTextLoadRunnable(CopyTextPagingListener copyTextPagingListener) {
        this.listener = copyTextPagingListener;
    }

    @Override
    public void run() {
        this.listener.activity.adapterReady = true;
        this.listener.activity.loadQuotes();
    }
}
