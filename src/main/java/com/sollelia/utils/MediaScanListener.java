package com.sollelia.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Ignores scan completion. Neither path nor uri is passed to callback.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final QuotesHelper.WallpaperShareTask callback;

    MediaScanListener(QuotesHelper.WallpaperShareTask callback) {
        this.callback = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
