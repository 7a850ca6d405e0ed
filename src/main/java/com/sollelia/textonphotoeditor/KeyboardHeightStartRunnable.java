/*
 * A Runnable that starts the editor activity's keyboard height provider, so that the start happens
 * at a later point on the activity's queue rather than at construction.
 */
package com.sollelia.textonphotoeditor;

/**
 * Calls keyboardHeightProvider.start() on the activity when posted.
 */
class KeyboardHeightStartRunnable implements Runnable {
    final MakeQuotesActivity activity;

    KeyboardHeightStartRunnable(MakeQuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.keyboardHeightProvider.start();
    }
}
