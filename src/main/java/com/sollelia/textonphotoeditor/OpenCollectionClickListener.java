/*
 * Opens the FragmentMyColl screen from the tap-to-start activity, trying an interstitial first
 * when ad configs exist. The first config's tapToStartInterstitialId picks AdMob ("ca-app-") or
 * Audience Network. Action code 1 is written into that activity's matching pending field. When an
 * ad is loaded, only the ad is shown here; otherwise the screen opens at once.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

import com.sollelia.fragments.FragmentMyColl;

class OpenCollectionClickListener implements View.OnClickListener {
    final Dream_TapToStartActivity activity;
    OpenCollectionClickListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {

        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            if (Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
                // The code is stored even when no ad is loaded and the screen opens directly. The
                // value 1 marks the collection screen.
                activity.pendingAction = 1;
                if (activity.admobInterstitial.isLoaded()) {
                    activity.admobInterstitial.show();
                } else {
                    activity.startActivity(new Intent(activity, FragmentMyColl.class));
                }
            } else {
                activity.pendingInterstitialAction = 1;
                // interstitialAd is null-checked before isAdLoaded, so a missing Audience Network
                // interstitial leads straight to the screen.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    activity.startActivity(new Intent(activity, FragmentMyColl.class));
                }
            }
        } else {
            activity.startActivity(new Intent(activity, FragmentMyColl.class));
        }
    }
}
