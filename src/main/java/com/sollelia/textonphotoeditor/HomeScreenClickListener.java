package com.sollelia.textonphotoeditor;

import android.view.View;

class HomeScreenClickListener implements View.OnClickListener {

    final SetWallpaperActivity activity;

    HomeScreenClickListener(SetWallpaperActivity setWallpaperActivity) {

        this.activity = setWallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        // "home" picks the target inside WallpaperSetTask, and each click starts a new task.
        activity.new WallpaperSetTask().execute("home");
    }
}
