/*
 * Sets the start activity's backPressedOnce flag back to false when run.
 */
package com.sollelia.textonphotoeditor;

class ResetFlagRunnable implements Runnable {

    final Dream_StartActivity activity;

    ResetFlagRunnable(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
