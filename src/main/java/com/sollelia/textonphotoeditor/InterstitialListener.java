/*
 * Facebook interstitial listener for the tap-to-start screen that mirrors AdClosedHandler. On
 * dismissal it reads pendingInterstitialAction and opens FragmentMyColl for 1, MainActivity for 2
 * (clearing activities above it) or MakeQuotesActivity for 3, then reloads
 * activity.interstitialAd. Other values open nothing and trigger no reload. The error, load, click
 * and impression callbacks do nothing.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sollelia.fragments.FragmentMyColl;

class InterstitialListener implements InterstitialAdListener {
    final Dream_TapToStartActivity activity;

    InterstitialListener(Dream_TapToStartActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // The three checks are independent, but one int can match at most one of them, so at most
        // one screen opens per dismissal.
        if (activity.pendingInterstitialAction == 1) {

            activity.startActivity(new Intent(activity, FragmentMyColl.class));
            activity.interstitialAd.loadAd();

        }
        if (activity.pendingInterstitialAction == 2) {

            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.interstitialAd.loadAd();

        }
        if (activity.pendingInterstitialAction == 3) {

            Intent intent = new Intent(activity, MakeQuotesActivity.class);
            activity.startActivity(intent);
            activity.interstitialAd.loadAd();

        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
