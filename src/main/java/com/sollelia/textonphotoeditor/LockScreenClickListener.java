package com.sollelia.textonphotoeditor;

import android.view.View;

class LockScreenClickListener implements View.OnClickListener {

    final SetWallpaperActivity activity;

    LockScreenClickListener(SetWallpaperActivity setWallpaperActivity) {

        this.activity = setWallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        // "lock" is passed to a new WallpaperSetTask, one task per click.
        activity.new WallpaperSetTask().execute("lock");
    }
}
