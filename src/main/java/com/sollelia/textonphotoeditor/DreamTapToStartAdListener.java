/*
 * Reacts to the application's ad load. On success it stores the loaded ads and shows them. On
 * failure it shows a toast and then the privacy policy instead.
 */
package com.sollelia.textonphotoeditor;

import android.widget.Toast;

class DreamTapToStartAdListener implements MyApplication.AdListener {

    final Dream_TapToStartActivity activity;

    DreamTapToStartAdListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // The shared MyApplication.adList is copied into the activity's static localAds before
        // showLocalAds runs, so that method reads the fresh list.
        Dream_TapToStartActivity.localAds = MyApplication.adList;
        this.activity.showLocalAds();
    }

    @Override
    public void onAdsFailed() {
        Toast.makeText(this.activity.getApplicationContext(), "onStartAdError", Toast.LENGTH_LONG).show();
        this.activity.showPrivacyPolicy();
    }
}
