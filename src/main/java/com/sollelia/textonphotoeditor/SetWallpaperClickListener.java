/*
 * Opens the wallpaper screen for the image on the current page of the collection detail screen.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollelia.utils.AppConfig;

import java.io.File;

class SetWallpaperClickListener implements View.OnClickListener {

    final MyCollectionDetail detail;

    SetWallpaperClickListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // quotes holds file paths, and position is kept up to date by the page listener. The
        // chosen file's URI is handed over through the static AppConfig.imageUri instead of an
        // intent extra.
        AppConfig.imageUri = Uri.fromFile(new File(detail.quotes.get(detail.position)));
        Intent intent = new Intent(detail, SetWallpaperActivity.class);
        detail.startActivity(intent);
    }
}
