/*
 * Handles the start button: if the network chosen by the first ad config has a loaded
 * interstitial, it shows that ad; otherwise it opens the tap-to-start screen directly.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class StartButtonClickListener implements View.OnClickListener {

    final Dream_StartActivity activity;

    StartButtonClickListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<AdConfig> adConfigs = Dream_Splash_Screen.adConfigs;
        Intent intent;
        // With no configs at all, no ad is tried and the screen opens at once.
        if (adConfigs == null || adConfigs.size() <= 0) {
            intent = new Intent(activity, Dream_TapToStartActivity.class);
        } else if (adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
            // AdMob unit ids start with "ca-app-"; otherwise the Facebook interstitial is used
            if (activity.admobInterstitial.isLoaded()) {
                // When isLoaded() is true, show() is called and no activity is started here.
                activity.admobInterstitial.show();
                return;
            }
            intent = new Intent(activity, Dream_TapToStartActivity.class);
        } else {
            // A null or unloaded Facebook interstitial falls through to opening the screen, so a
            // missing ad never blocks the user.
            if (activity.facebookInterstitial == null || !activity.facebookInterstitial.isAdLoaded()) {
                intent = new Intent(activity, Dream_TapToStartActivity.class);
            } else {
                activity.facebookInterstitial.show();
                return;
            }
        }
        // Reached only when no ad was shown; when an ad is shown, this method returns without
        // starting any screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
