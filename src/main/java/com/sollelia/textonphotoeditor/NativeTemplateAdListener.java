/*
 * Shows a loaded Google unified native ad in the start screen's template view.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.textonphoto.quotes.photo.maker.R;

class NativeTemplateAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Dream_StartActivity activity;

    NativeTemplateAdListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        TemplateView template = activity.findViewById(R.id.my_template);
        // Made visible and then filled with the ad each time one loads.
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
