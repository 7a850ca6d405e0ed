/*
 * Opens MainActivity from the tap-to-start activity, following the same ad flow as the other
 * tap-to-start buttons but with action code 2. If the first ad config's tapToStartInterstitialId
 * starts with "ca-app-", an AdMob interstitial is tried; otherwise an Audience Network one is. A
 * loaded ad is shown instead of starting the activity here.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {
    final Dream_TapToStartActivity activity;
    OpenMainClickListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            if (Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
                activity.pendingAction = 2;
                if (activity.admobInterstitial.isLoaded()) {
                    activity.admobInterstitial.show();
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                    // MainActivity in the task, so repeated taps do not stack copies on top of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            } else {
                // Code 2 goes into the Audience Network pending field, keeping it apart from
                // pendingAction used on the AdMob path.
                activity.pendingInterstitialAction = 2;
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
