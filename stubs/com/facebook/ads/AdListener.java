/*
 * Stand-in for com.facebook.ads.AdListener of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * The callbacks its ad listeners share.
 */
package com.facebook.ads;

/**
 * Events of an ad; the stand-in ads only ever call onError.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
