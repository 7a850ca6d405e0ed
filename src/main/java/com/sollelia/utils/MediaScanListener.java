package com.sollelia.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Ignores scan completion. Neither path nor uri is passed to callback.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final AdManager.WallpaperShareTask callback;

    MediaScanListener(AdManager.WallpaperShareTask callback) {
        this.callback = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
