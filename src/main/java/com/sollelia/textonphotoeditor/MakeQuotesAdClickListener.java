/*
 * Holds a quote save behind an interstitial ad. The clicked view is kept in pendingView so the
 * ad's close callback can repeat the tap and start the save later. If the first AdConfig names an
 * AdMob id and that ad is loaded, or names another id and the Facebook ad is loaded, only the ad
 * is shown. In every other case didTapButton and, with storage permission, SaveQuoteTask run at
 * once.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class MakeQuotesAdClickListener implements View.OnClickListener {
    final MakeQuotesActivity activity;

    MakeQuotesAdClickListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pendingView = view;
        // adConfigs is filled by SplashServerResponseHandler; when it is null or empty the save
        // runs with no ad.
        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            // AdMob ids start with "ca-app-"; any other id means the Facebook interstitial is used
            if (Dream_Splash_Screen.adConfigs.get(0).startInterstitialId.contains("ca-app-")) {
                // When isLoaded() is true, only show() runs here and the save is left to the ad callback.
                if (this.activity.adMobInterstitial.isLoaded()) {
                    this.activity.adMobInterstitial.show();
                    return;
                }
                this.activity.didTapButton(this.activity.pendingView);
                // SaveQuoteTask starts only when checkStoragePermission returns true.
                if (this.activity.checkStoragePermission()) {
                    this.activity.new SaveQuoteTask().execute();
                }
            } else if (this.activity.facebookInterstitial == null || !this.activity.facebookInterstitial.isAdLoaded()) {
                this.activity.didTapButton(this.activity.pendingView);
                if (this.activity.checkStoragePermission()) {
                    this.activity.new SaveQuoteTask().execute();
                }
            } else {
                this.activity.facebookInterstitial.show();
            }
        } else {
            this.activity.didTapButton(this.activity.pendingView);
            if (this.activity.checkStoragePermission()) {
                this.activity.new SaveQuoteTask().execute();
            }
        }
    }
}
