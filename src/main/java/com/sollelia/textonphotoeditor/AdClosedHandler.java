/*
 * AdMob listener that Dream_TapToStartActivity attaches to its interstitial, turning each close
 * into navigation. It only reads the activity's pendingAction, which must be set before the ad is
 * shown. It then calls back into loadAdRequest, so admobInterstitial must already exist.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;

import com.sollelia.fragments.FragmentMyColl;

class AdClosedHandler extends com.google.android.gms.ads.AdListener {
    final Dream_TapToStartActivity activity;

    AdClosedHandler(Dream_TapToStartActivity activity) {
        this.activity=activity;
    }

    /**
     * Opens the screen chosen by pendingAction (1, 2 or 3), then requests a new interstitial. Any
     * other value does nothing and loads no new interstitial.
     */
    @Override
    public void onAdClosed() {

        if (activity.pendingAction == 1) {

            activity.startActivity(new Intent(activity, FragmentMyColl.class));
            activity.loadAdRequest();

        }
        if (activity.pendingAction == 2) {

            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing MainActivity in the task and
            // delivers the intent to that instance, so the user lands on it again rather than on a
            // stacked copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.loadAdRequest();

        }
        if (activity.pendingAction == 3) {

            Intent intent = new Intent(activity, MakeQuotesActivity.class);
            activity.startActivity(intent);
            activity.loadAdRequest();

        }


    }

    @Override
    public void onAdLoaded() {

    }
}
