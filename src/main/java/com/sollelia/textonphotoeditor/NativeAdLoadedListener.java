/*
 * Receives the AdMob unified native ad requested by loadNativeAd and shows it in the my_template
 * TemplateView.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Listens to the Admob nativead callback method
 */
class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Dream_TapToStartActivity activity;

    NativeAdLoadedListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd ad) {
        // Show the ad.
        TemplateView template = activity.findViewById(R.id.my_template);
        // The template is made visible only here, once an ad has actually arrived.
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(ad);
    }
}
