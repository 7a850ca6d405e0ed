/*
 * Native ad callback for the main screen: when the ad SDK delivers a loaded native ad, it finds
 * the template view in MainActivity's layout, makes it visible and binds the ad into it.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Shows MainActivity's native template only once an ad has loaded.
 */
class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;

    MainNativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeContentAd) {
        // The view is looked up when the ad arrives, not when the listener is built, so the
        // listener needs no views to exist at construction.
        TemplateView template = this.activity.findViewById(R.id.my_template);
        // Reveals the template before the ad is bound into it.
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeContentAd);
    }
}
