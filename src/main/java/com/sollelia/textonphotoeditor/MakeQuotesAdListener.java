/*
 * Finishes a save that was held for the AdMob interstitial. On close it repeats the tap on the
 * stored pendingView and runs SaveQuoteTask when storage permission is granted. It then calls
 * loadAdRequest.
 */
package com.sollelia.textonphotoeditor;

import com.google.android.gms.ads.AdListener;

class MakeQuotesAdListener extends AdListener {
    final MakeQuotesActivity activity;

    MakeQuotesAdListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.didTapButton(this.activity.pendingView);
        if (this.activity.checkStoragePermission()) {
            this.activity.new SaveQuoteTask().execute();
        }
        this.activity.loadAdRequest();
    }

    @Override
    public void onAdLoaded() {
    }
}
