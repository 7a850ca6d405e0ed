/*
 * Start screen that wires its seven image buttons to click listeners, loads native and
 * interstitial ads, and reports a first install to the server. onCreate reads the first entry of
 * Dream_Splash_Screen.adConfigs. For both the native and the interstitial ID, it takes the AdMob
 * path when the ID contains "ca-app-" and the Facebook path otherwise. The listener classes hold
 * this activity and reach back into its package-private fields and methods, and pendingAction and
 * pendingInterstitialAction decide which screen opens once an interstitial closes. A CloseReceiver
 * registered in onCreate and unregistered in onDestroy finishes the screen on an ACTION_CLOSE
 * broadcast.
 */
package com.sollelia.textonphotoeditor;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.List;

import consent.policy.dialog.view.PrivacyPolicyDialog;

public class Dream_TapToStartActivity extends AppCompatActivity {
    ImageView solleLiaButton;
    ImageView privacyButton;
    ImageView startButton;
    ImageView myCreationButton;
    ImageView moreButton;
    ImageView rateButton;
    ImageView shareButton;
    int successCode=0;
    /**
     * One client per activity instance, used only by sendDownloadCount's POST.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient();
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Static, so every instance shares one list. ImageAdapter takes its item count from it and
     * ItemClickListener indexes it by tapped position, so both see the same entries in the same
     * order.
     */
    public static ArrayList<MyApplication.AdItem> localAds = new ArrayList<>();
     private RecyclerView localAdRecyclerView;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private CloseReceiver closeReceiver;
    /**
     * Set before the AdMob interstitial is shown. AdClosedHandler then opens FragmentMyColl for 1,
     * MainActivity for 2 or MakeQuotesActivity for 3. Any other value navigates nowhere.
     */
    int pendingAction;
    /**
     * Counterpart of pendingAction for the Facebook interstitial. InterstitialListener opens
     * FragmentMyColl for 1, MainActivity for 2 or MakeQuotesActivity for 3 when the ad is
     * dismissed.
     */
    int pendingInterstitialAction;
    /**
     * Facebook interstitial created by loadInterstitialAd. InterstitialListener calls loadAd on it
     * again after each dismissal that opened a screen.
     */
    InterstitialAd interstitialAd;
    /**
     * Latest Facebook banner request. NativeAdEventListener renders a loaded ad only while it is
     * still this exact instance.
     */
    NativeBannerAd nativeBannerAd;
    private NativeAdLayout adContainer;
    private LinearLayout nativeBannerAdView;
    private Context context;


    /**
     * Fills the Facebook native banner layout with the ad's advertiser name, social context,
     * sponsored label and call to action, then registers the title and button as click targets.
     * Each call inflates a new unit and appends it to native_banner_ad_container.
     */
    void renderNativeAd(NativeBannerAd ad) {
// Unregister last ad

        ad.unregisterView();
        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
// Inflate Native Banner Ad into Container
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // attachToRoot is false, so the unit takes the container's layout params without
                // being attached, which is why addView follows.
                nativeBannerAdView= (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(nativeBannerAdView);
// Add the AdChoices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView=new AdOptionsView(getApplicationContext(),ad,adContainer);
        // Clearing first leaves exactly one AdChoices view in its slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView,0);
// Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);
// Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks. The icon view is registered
        // separately as the ad icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
// Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIconView,
                clickableViews);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        finish();
    }

// region native ad start
    public void loadNativeBannerAd() {

        // The first config's tapToStartNativeId serves as the Facebook placement ID. The caller must ensure
        // adConfigs has an entry.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), Dream_Splash_Screen.adConfigs.get(0).tapToStartNativeId);
        NativeAdEventListener nativeAdEventListener = new NativeAdEventListener(this);

        nativeBannerAd.setAdListener(nativeAdEventListener);
        nativeBannerAd.loadAd();
    }
    // end native ad end

    private void loadNativeAd() {
        new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        // Requests an AdMob unified native ad with the same first-config ID, so adConfigs must
        // have an entry, which onCreate checks. NativeAdLoadedListener shows the ad once it
        // arrives.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this,
                Dream_Splash_Screen.adConfigs.get(0).getTapToStartNativeId());
        adLoaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates the AdMob interstitial and starts its first load. onCreate calls this only when
     * adConfigs has an entry and tapToStartInterstitialId contains "ca-app-".
     */
    private void loadAdmobInterstitial() {
            // Any exception during interstitial setup is swallowed, so a failure shows no error.
            try {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                admobInterstitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId);

                // After a close, AdClosedHandler navigates by pendingAction and then requests a
                // new interstitial.
                admobInterstitial.setAdListener(new AdClosedHandler(this));

                // First load. Later loads come from AdClosedHandler after each close that opened a
                // screen.
                loadAdRequest();
            }
            catch (Exception e){
            }

    }

    /**
     * Builds and shows the terms and privacy dialog with fixed text lines, title color and
     * accept-button color, and PoliciesDialogListener receives its clicks. Any exception while
     * building or showing it is swallowed, so the dialog simply does not appear.
     */
    final void showPrivacyPolicy() {
        try {
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(this, AppConstants.policyUrl, AppConstants.policyUrl);
            policyDialog.setOnClickListener(new PoliciesDialogListener(this));
            policyDialog.addPoliceLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            policyDialog.addPoliceLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            policyDialog.addPoliceLine("1. Your prior permission.");
            policyDialog.addPoliceLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            policyDialog.addPoliceLine("3. By requests from public and governmental authorities.");
            policyDialog.addPoliceLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
            policyDialog.addPoliceLine("Privacy Policy Changes.");
            policyDialog.addPoliceLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            policyDialog.setTitleTextColor(Color.parseColor("#222222"));
            policyDialog.setAcceptButtonColor(ContextCompat.getColor(this, R.color.colorAccent));
            policyDialog.setTitle("Terms of Service");
            policyDialog.setTermsOfServiceSubtitle("If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.");
            policyDialog.show();
        } catch (Exception e) {}
    }

    /**
     * Shows the static localAds list as one horizontal row whose taps open the Play Store. With a
     * null or empty list it returns without touching the view.
     */
    final void showLocalAds() {
        ArrayList<MyApplication.AdItem> ads = Dream_TapToStartActivity.localAds;
        if (ads != null && ads.size() > 0) {
            localAdRecyclerView = (RecyclerView) findViewById(R.id.localad_recyclerview);
            localAdRecyclerView.setHasFixedSize(true);
            localAdRecyclerView.setLayoutFrozen(true);
            // A GridLayoutManager with a span count of 1 set to HORIZONTAL lays items out in a
            // single row that scrolls sideways.
            LinearLayoutManager manager = new GridLayoutManager(this, 1);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            localAdRecyclerView.setLayoutManager(manager);
            // Passes the context field, which onCreate sets to this activity, so this method must
            // run after onCreate has set it.
            ImageAdapter adapter = new ImageAdapter(context);
            localAdRecyclerView.setAdapter(adapter);
            // Open the Play Store page of a tapped local ad
            ItemClickSupport.from(localAdRecyclerView).setOnItemClickListener(new ItemClickListener(this));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.taptostartactivity);
        // showLocalAds, openPlayStore and the preferences lookup below all read context, so it is
        // set before any of them can run.
        context=this;

        // region buttons initialization start

        this.startButton = (ImageView) findViewById(R.id.btn_taptostart);
        this.shareButton = (ImageView) findViewById(R.id.Btn_share);
        this.rateButton = (ImageView) findViewById(R.id.btn_rate);
        this.moreButton = (ImageView) findViewById(R.id.btn_more);
        this.myCreationButton = (ImageView) findViewById(R.id.btn_mycreation);
        this.solleLiaButton = (ImageView) findViewById(R.id.btn_qutoesmaker);
        this.privacyButton = (ImageView) findViewById(R.id.btn_privacy);
        // endregion buttons initialization ended

        // region ad initialization started

        if (Dream_Splash_Screen.adConfigs!=null && Dream_Splash_Screen.adConfigs.size() > 0) {
            // IDs containing "ca-app-" take the Google ads path, and anything else is treated as a
            // Facebook placement ID. The same test on tapToStartInterstitialId chooses between the
            // AdMob and the Facebook interstitial.
            if (Dream_Splash_Screen.adConfigs.get(0).tapToStartNativeId.contains("ca-app-")) {
                // AdMob native path: the ad appears in the my_template view.
                loadNativeAd();
            } else {
                // Facebook native banner path, drawn by renderNativeAd once NativeAdEventListener
                // sees the load.
                loadNativeBannerAd();
            }
            if (Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId.contains("ca-app-")) {
                loadAdmobInterstitial();
            } else {
                loadInterstitialAd();

            }
        }
        // endregion ad initialization ended

        try{
            // Receiver registration and the first-run check share one try, so an exception in
            // either is swallowed and skips the rest of the block.
            IntentFilter closeFilter = new IntentFilter("ACTION_CLOSE");
            this.closeReceiver = new CloseReceiver();
            Dream_TapToStartActivity.this.registerReceiver(this.closeReceiver, closeFilter);
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
            // The flag reads false only until it is first written, so the download count is posted
            // once. It is stored as soon as the request is queued, whatever the server later
            // answers.
            if(prefs.getBoolean("install_pref_vd", false) == false )
            {
                sendDownloadCount();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("install_pref_vd", true);
                editor.apply();
            }
        }catch (Exception e){}

        // region buttons clickhandler

        myCreationButton.setOnClickListener(new OpenCollectionClickListener(this));
        startButton.setOnClickListener(new OpenMainClickListener(this));
        solleLiaButton.setOnClickListener(new OpenMakeQuotesClickListener(this));

        this.shareButton.setOnClickListener(new ShareAppClickListener(this));

        this.rateButton.setOnClickListener(new RateAppClickListener(this));

        this.moreButton.setOnClickListener(new PlayMoreAppsClickListener(this));

        this.privacyButton.setOnClickListener(new PrivacyClickListener(this));
        // endregion buttons clickhandler ended

        ((MyApplication) getApplication()).loadAds(new DreamTapToStartAdListener(this));

    }


    /**
     * Inner class, so onReceive can finish the enclosing activity. It is registered for
     * ACTION_CLOSE in onCreate.
     */
    class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals("ACTION_CLOSE")) {
                Dream_TapToStartActivity.this.finish();
            }
        }
    }

    /**
     * Binds localAds entries to adview_listitem rows, loading each ad's image with Picasso and
     * showing its title.
     */
    public class ImageAdapter extends RecyclerView.Adapter<AppViewHolder> {
        Context context;

        public ImageAdapter(Context ctx) {
            context = ctx;
        }


        @Override
        public int getItemCount() {
            // Reads the static list on every call, so the count follows whatever localAds holds at
            // that moment.
            return localAds.size();
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Any exception during binding is swallowed, leaving that row with whatever the holder
            // showed before.
            try {
                Picasso.with(Dream_TapToStartActivity.this).load(localAds.get(position).getImageUrl()).into(holder.icon);

                holder.name.setText(localAds.get(position).getTitle());
                // setTextSize with a bare float uses scaled pixels, so 11 follows the user's font
                // scale.
                holder.name.setTextSize(11.0f);
                // Selected state is what lets a marquee-ellipsized TextView scroll its text.
                holder.name.setSelected(true);

            }catch (Exception e){}
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            AppViewHolder appViewHolder = new AppViewHolder(v);

            return appViewHolder;
        }
    }

    /**
     * Opens the store page for pkgname, trying the web URL first and the market: scheme only if no
     * activity handles the web link. For example, pkgname "a.b" gives details?id=a.b in either
     * form.
     */
    void openPlayStore(String appname,String pkgname){
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + pkgname)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkgname)));
        }
    }

 // region initialize interstitial ad
    public void loadInterstitialAd() {
        // Facebook interstitial for the first config's tapToStartInterstitialId. onCreate uses it only when that
        // ID lacks "ca-app-".
        interstitialAd = new InterstitialAd(this, Dream_Splash_Screen.adConfigs.get(0).tapToStartInterstitialId);
// interstitialAd is assigned before the try, so it exists even if setting the listener or loading
// fails and the exception is swallowed.
try {
    interstitialAd.setAdListener( new InterstitialListener(this));
    interstitialAd.loadAd();
}catch (Exception e){}
    }

    // endregion initialize interstitial ad ended

    public void loadAdRequest() {
        // Builds a fresh request on each call. AdClosedHandler calls this after each close to load
        // the next interstitial, so admobInterstitial must already exist from
        // loadAdmobInterstitial.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Registers this string as a test device ID on every request built here.
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";
        adRequest.addTestDevice(deviceId);
        AdRequest adRequests = adRequest.build();
        // Needs admobInterstitial from loadAdmobInterstitial. On the Facebook interstitial path
        // that field is never created.
        admobInterstitial.loadAd(adRequests);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so the receiver is released before the
        // activity goes away.
        unregisterReceiver(this.closeReceiver);
        super.onDestroy();
    }

// region send download count
    public void sendDownloadCount() {
        // Sends the fixed package name as the packagename form field, and
        // DreamTapToStartResponseHandler handles the reply.
        RequestParams params = new RequestParams();
        params.put("packagename", "com.textonphoto.quotes.photo.maker");
        httpClient.post(AppConfig.serverUrl + "/prank_adservice/updatedownloadcount.php", params, new DreamTapToStartResponseHandler(this));
    }
// endregion


}
