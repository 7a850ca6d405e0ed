/*
 * Closes the wallpaper screen on click by finishing the activity passed to the constructor.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class CloseWallpaperClickListener implements View.OnClickListener {

    final SetWallpaperActivity activity;

    CloseWallpaperClickListener(SetWallpaperActivity setWallpaperActivity) {

        this.activity = setWallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
