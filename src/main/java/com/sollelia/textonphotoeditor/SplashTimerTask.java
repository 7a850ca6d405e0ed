package com.sollelia.textonphotoeditor;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Timeout fallback. Sets timedOut so no splash ad load starts, then opens Dream_StartActivity.
 */
class SplashTimerTask extends TimerTask {
    final Dream_Splash_Screen screen;

    SplashTimerTask(Dream_Splash_Screen dream_Splash_Screen) {
        this.screen = dream_Splash_Screen;
    }

    @Override
    public void run() {
        this.screen.timedOut = true;
        Intent intent = new Intent(this.screen, Dream_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Runs on the Timer thread, not the UI thread.
        this.screen.startActivity(intent);
        this.screen.finish();
    }
}
