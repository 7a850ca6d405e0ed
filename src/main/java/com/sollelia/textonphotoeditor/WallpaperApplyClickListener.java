package com.sollelia.textonphotoeditor;

import android.view.View;

class WallpaperApplyClickListener implements View.OnClickListener {

    final SetWallpaperActivity activity;

    WallpaperApplyClickListener(SetWallpaperActivity setWallpaperActivity) {

        this.activity = setWallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        // Delegates entirely to showWallpaperOptions and keeps no state of its own.
        activity.showWallpaperOptions();
    }
}
