package com.sollelia.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Ignores scan completion. Neither path nor uri is passed to task.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final QuotesHelper.WallpaperShareTask task;

    MediaScanListener(QuotesHelper.WallpaperShareTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
