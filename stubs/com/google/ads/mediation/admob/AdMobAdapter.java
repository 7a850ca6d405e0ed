/*
 * Stand-in for com.google.ads.mediation.admob.AdMobAdapter of Google Mobile Ads
 * (play-services-ads 17-19), which is not rebuilt here. The app only names its class, as the key
 * of a network extras bundle.
 */
package com.google.ads.mediation.admob;

/**
 * The AdMob network adapter (key of the "npa" extras).
 */
public class AdMobAdapter {
}
