/*
 * Stand-in for com.facebook.ads.NativeAdBase of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * Only the members the app calls. An ad never fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Native ad that never loads: each loadAd ends, on the main thread, in the listener's
 * onError(this, AdError.NO_FILL). With no ad loaded there is no ad text (null) and no call to
 * action.
 */
public abstract class NativeAdBase implements Ad {

    private NativeAdListener adListener;

    /**
     * The context and placement ID are dropped, unlike the SDK, which keeps them to request ads
     * for that placement.
     */
    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The failure is posted, so a listener set right after this call still hears of it.
     */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Nothing is ever bound here, so there is nothing to undo; the SDK detaches the ad from the
     * views given to registerViewForInteraction.
     */
    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
