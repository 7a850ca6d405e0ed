/*
 * Drives the start screen's startup. onCreate wires the start button, requests the tap-to-start
 * interstitial when the splash left any ad config, and asks MyApplication.loadAds for the app list
 * with an AppStartCallback. loadAds and handleStartAdError both end in showPrivacyPolicy, each
 * with its own listener, so the dialog shows on either outcome. Each ad slot picks its network
 * from its id: AdMob when the id contains "ca-app-", Facebook otherwise. The helper listener
 * classes keep a reference to this activity and call back into its package-private fields and
 * methods.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.List;

import consent.policy.dialog.view.PrivacyPolicyDialog;

/**
 * Start screen between the splash and tap-to-start: the "more apps" list from the server, a start
 * button and the privacy policy dialog. Ads read only the first entry of
 * Dream_Splash_Screen.adConfigs, and none load when that list is empty.
 */
public class Dream_StartActivity extends AppCompatActivity {

    /** The "more apps" list; AppStartCallback points it at MyApplication.adList once it arrives. */
    public static ArrayList<MyApplication.AdItem> moreApps = new ArrayList<>();
    /** Set by the first Back press; ResetFlagRunnable clears it 2 s later. */
    boolean backPressedOnce;
    /**
     * Set only when the tap-to-start id contains "ca-app-"; otherwise facebookInterstitial is set
     * and this stays null.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd facebookInterstitial;
    /**
     * Set only on the Facebook branch of loadAds.
     */
    NativeBannerAd nativeAd;
    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new StartButtonClickListener(this));
        // The size check keeps loadInterstitialAd from calling get(0) on an empty list. The
        // interstitial request and the app list request that follows run independently of each
        // other.
        if (Dream_Splash_Screen.adConfigs.size() > 0) {
            loadInterstitialAd();
        }
        ((MyApplication) getApplication()).loadAds(new AppStartCallback(this));
    }

    /**
     * The interstitial shown before tap-to-start, on the first config's tapToStartInterstitialId (the id
     * StartButtonClickListener tests): AdMob for "ca-app-" ids, Facebook otherwise.
     */
    public void loadInterstitialAd() {
        // Matches "ca-app-" anywhere in the id, not just at the start. The id must be non-null,
        // since contains is called on it.
        if (Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
            // The AdMob interstitial is built on the application context, while the Facebook one
            // below is built on this activity.
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            admobInterstitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId);
            admobInterstitial.setAdListener(new StartAdListener(this));
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        } else {
            facebookInterstitial = new InterstitialAd(this, Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId);
            facebookInterstitial.setAdListener(new StartInterstitialListener(this));
            facebookInterstitial.loadAd();
        }
    }

    /** Shows moreApps in a three-column grid; a tap opens the app's store page. */
    void setupMoreApps() {
        RecyclerView moreAppsView = findViewById(R.id.rv_moreapps);
        moreAppsView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter reads the static moreApps on every call rather than holding its own copy, so
        // the grid shows whatever list moreApps refers to when it next lays out.
        moreAppsView.setAdapter(new MoreAppsAdapter());
        ItemClickSupport.from(moreAppsView).setOnItemClickListener(new RecyclerItemClickListener(this));
    }

    /**
     * After the list has arrived: the native ad on the first config's start_nativ id (startNativeId),
     * then the privacy policy dialog.
     */
    void loadAds() {
        if (Dream_Splash_Screen.adConfigs.size() > 0) {
            String nativeId = Dream_Splash_Screen.adConfigs.get(0).getStartNativeId();
            // startNativeId must be non-null here. AdMob receives a unified native ad request
            // through AdLoader; the Facebook banner is kept in nativeAd while its load listener
            // waits.
            if (nativeId.contains("ca-app-")) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeId);
                adLoaderBuilder.forUnifiedNativeAd(new NativeTemplateAdListener(this));
                adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
            } else {
                nativeAd = new NativeBannerAd(getApplicationContext(), nativeId);
                nativeAd.setAdListener(new NativeAdLoadListener(this));
                nativeAd.loadAd();
            }
        }
        // Shown at once, without waiting for the native ad; the ad requests complete in the
        // background.
        showPrivacyPolicy(new StartPolicyListener(this));
    }

    /** The list could not be had: the screen goes on without it, to the privacy policy dialog. */
    void handleStartAdError() {
        showPrivacyPolicy(new StartPolicyDialogListener(this));
    }

    /** Once accepted, the dialog only reports the acceptance again; Cancel finishes this screen. */
    void showPrivacyPolicy(PrivacyPolicyDialog.OnPolicyListener listener) {
        PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(this, AppConstants.policyUrl, AppConstants.policyUrl);
        policyDialog.setOnClickListener(listener);
        policyDialog.addPoliceLine("We do not collect, keep or share any personal information.");
        policyDialog.addPoliceLine("Quotes you like or report are counted with an anonymous device id only.");
        policyDialog.addPoliceLine("The app shows ads and promotes other apps; ad networks may use cookies or similar technologies.");
        policyDialog.setTitleTextColor(Color.parseColor("#222222"));
        policyDialog.setAcceptButtonColor(ContextCompat.getColor(this, R.color.colorAccent));
        policyDialog.setTitle("Terms of Service");
        // The brace markers are read by PrivacyPolicyDialog, so they have to stay intact if the
        // wording changes.
        policyDialog.setTermsOfServiceSubtitle("If you click on {accept}, you accept our {terms}Terms of Service{/terms} and confirm that you have read our {privacy}Privacy Policy{/privacy}.");
        policyDialog.show();
    }

    /** Fills native_banner_ad_container from the loaded Facebook ad (NativeAdLoadListener). */
    void inflateNativeAd(NativeBannerAd ad) {
        // Detaches the ad from any views registered by an earlier call before new ones are
        // registered at the end.
        ad.unregisterView();
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Inserted at index 0, ahead of any view the layout already places in
        // ad_choices_container.
        adChoicesContainer.addView(new AdOptionsView(this, ad, adContainer), 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks. The icon view is passed
        // separately as the ad's icon, and the social context and sponsored label stay passive.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /** Opens the store page of a listed app; the title is not used. */
    void openMoreApp(String title, String pkg) {
        // pkg is appended as the id query parameter without encoding, and any app that handles the
        // resulting http link can answer the intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
    }

    /** The first Back press only warns; a second one within 2 s leaves. */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Example: Back at 0 s sets the flag and shows the toast; Back at 1.5 s finds it set and
        // leaves; Back at 2.5 s finds it cleared and warns again.
        backPressedOnce = true;
        Toast.makeText(this, "Press Back again to leave", Toast.LENGTH_SHORT).show();
        // Each warning posts its own reset on a Handler bound to the current thread's looper.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    /** One adview_listitem row per entry of moreApps: icon and name. */
    class MoreAppsAdapter extends RecyclerView.Adapter<AppViewHolder> {

        @Override
        public int getItemCount() {
            return moreApps.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches each row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            return new AppViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Picasso shows the placeholder until the icon at getImageUrl loads. into() cancels an
            // earlier request for the same ImageView when a holder is reused.
            Picasso.with(Dream_StartActivity.this).load(moreApps.get(position).getImageUrl()).placeholder(R.drawable.placeholder).into(holder.icon);
            holder.name.setText(moreApps.get(position).getTitle());
            // If the row layout sets marquee ellipsizing, a long name only scrolls while the view
            // is selected, which this call turns on.
            holder.name.setSelected(true);
        }
    }
}
