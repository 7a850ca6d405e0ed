/*
 * Opens MakeQuotesActivity from the tap-to-start activity behind an optional interstitial,
 * recording action code 3. The first ad config's id chooses between the AdMob and Audience Network
 * interstitials. A loaded ad is shown in place of the start; an unloaded ad or missing configs
 * start the activity immediately.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

class OpenMakeQuotesClickListener implements View.OnClickListener {
    final Dream_TapToStartActivity activity;
    OpenMakeQuotesClickListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {

        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            if (Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
                // Code 3 marks the quote maker, next to 1 for the collection and 2 for the main
                // screen in the sibling listeners.
                activity.pendingAction = 3;
                if (activity.admobInterstitial.isLoaded()) {
                    activity.admobInterstitial.show();
                } else {
                    activity.startActivity(new Intent(activity, MakeQuotesActivity.class));
                }
            } else {
                activity.pendingInterstitialAction = 3;
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    activity.startActivity(new Intent(activity, MakeQuotesActivity.class));
                }
            }
        } else {
            activity.startActivity(new Intent(activity, MakeQuotesActivity.class));
        }
    }
}
