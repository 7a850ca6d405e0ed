/*
 * Completion listener for a media-scanner request made by MakeQuotesActivity; it takes no action
 * with the scanned path or Uri.
 */
package com.sollelia.textonphotoeditor;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MakeQuotesMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final MakeQuotesActivity activity;

    MakeQuotesMediaScanListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
