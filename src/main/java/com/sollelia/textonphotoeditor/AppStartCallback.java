/*
 * Handles the result of the application's ad list load for the start screen, either building the
 * more-apps section and loading ads or reporting an error.
 */
package com.sollelia.textonphotoeditor;

import android.widget.Toast;

class AppStartCallback implements MyApplication.AdListener {

    final Dream_StartActivity activity;

    AppStartCallback(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // Assigned first, since item clicks later read moreApps by position.
        Dream_StartActivity.moreApps = MyApplication.adList;
        activity.setupMoreApps();
        activity.loadAds();
    }

    @Override
    public void onAdsFailed() {
        Toast.makeText(activity.getApplicationContext(), "onStartAdError", Toast.LENGTH_LONG).show();
        activity.handleStartAdError();
    }
}
