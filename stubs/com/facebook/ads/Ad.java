/*
 * Stand-in for com.facebook.ads.Ad of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * Only the members the app calls.
 */
package com.facebook.ads;

/**
 * An ad that can be loaded.
 */
public interface Ad {

    void loadAd();
}
