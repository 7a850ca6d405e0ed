package com.sollelia.textonphotoeditor;

import android.view.View;

class AllScreensClickListener implements View.OnClickListener {

    final SetWallpaperActivity activity;

    AllScreensClickListener(SetWallpaperActivity setWallpaperActivity) {

        this.activity = setWallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        // "all" is passed to a new WallpaperSetTask, one task per click.
        activity.new WallpaperSetTask().execute("all");
    }
}
