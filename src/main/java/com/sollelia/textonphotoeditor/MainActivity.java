/*
 * Hosts the app's navigation drawer and a single fragment container, opening the home screen at
 * launch and swapping in the other sections from drawer items. onCreate sets up the toolbar and
 * helpers, then loads one native ad (AdMob or Audience Network, chosen from the first ad config's
 * id). When online it fetches app details; when offline it loads offline data, asks for consent if
 * needed and shows a toast. Finally it shows home and asks for storage permission. showFragment
 * empties the back stack before each switch, so the stack holds at most one entry above home, and
 * onBackPressed relies on that shape.
 */
package com.sollelia.textonphotoeditor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.sollelia.fragments.LatestTabsFragment;
import com.sollelia.fragments.CategoriesFragment;
import com.sollelia.fragments.FavouritesTabsFragment;
import com.sollelia.fragments.TopLikesTabsFragment;
import com.sollelia.fragments.HomeFragment;
import com.sollelia.utils.ConsentHelper;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.List;

import app.quotes.tasks.AppInfoTask;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;
    FragmentManager fragmentManager;
    NavigationView navigationView;
    ProgressDialog progressDialog;
    ConsentHelper consentHelper;
    OfflineHelper offlineHelper;
    NativeBannerAd nativeBannerAd;
    private LinearLayout nativeAdView;
    private NativeAdLayout nativeAdLayout;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage request made by
     * checkStoragePermission.
     */
    final int storagePermissionRequestCode = 102;
    QuotesHelper helper;

    /**
     * Fills the layout with an Audience Network banner ad that has already loaded. unregisterView
     * comes first so the ad can be bound again to the new views. Each call inflates a new unit
     * into the container, and nativeAdView then points at the newest one.
     */
    void populateNativeAd(NativeBannerAd ad) {
        ad.unregisterView();
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button react to taps. The icon view is passed
        // separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(nativeAdView, nativeAdIcon, clickableViews);
    }

    private void loadAppDetails() {
        // Sends the "get_app_details" request with every other field empty or null.
        // RequestProgressCallback, bound to this activity, receives the outcome.
        new AppInfoTask(new RequestProgressCallback(this), this.helper.buildRequestBody("get_app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
    }

    private void loadAdmobAd() {
        new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        // Reads the main native id from the first entry of Dream_Splash_Screen.adConfigs. This
        // path is only reached after onCreate has checked that the list is non-empty.
        AdLoader.Builder builder = new AdLoader.Builder(this, Dream_Splash_Screen.adConfigs.get(0).getMainNativeId());
        builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }


    public void showFragment(Fragment fragment, String name) {
        int index = 0;
        // popBackStack only queues its work, so the loop queues one pop per entry.
        // executePendingTransactions then runs them, so the count read below is already zero.
        while (index < this.fragmentManager.getBackStackEntryCount()) {
            this.fragmentManager.popBackStack();
            index++;
        }
        this.fragmentManager.executePendingTransactions();

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Home replaces whatever is in the container and adds no back-stack entry, so home becomes
        // the root. Pressing back on home then reaches finish() in onBackPressed.
        if (name.equals(getString(R.string.home))) {
            transaction.replace(R.id.frame_layout, fragment, name);
        } else {
            // With the back stack just emptied, the index is 0, which selects the first fragment
            // in the manager's list: the home fragment added by onCreate. That fragment must exist
            // first, or get(0) fails on an empty list. Hiding it instead of replacing it keeps it
            // alive for back.
            Fragment currentFragment = (Fragment) this.fragmentManager.getFragments().get(this.fragmentManager.getBackStackEntryCount());
            transaction.hide(currentFragment);
            transaction.add(R.id.frame_layout, fragment, name);
            transaction.addToBackStack(name);
        }

        transaction.commit();
        getSupportActionBar().setTitle(name);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;

        // Fragment items run through showFragment, while settings and quote maker start separate
        // activities and leave the current fragment in place. The drawer closes in every case, and
        // returning true marks the item as selected.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showFragment(new HomeFragment(), getString(R.string.home));
        } else if (id == R.id.nav_category) {
            showFragment(new CategoriesFragment(), getString(R.string.categories));
        } else if (id == R.id.nav_latest) {
            showFragment(new LatestTabsFragment(), getString(R.string.latest));
        } else if (id == R.id.nav_topLiked) {
            showFragment(new TopLikesTabsFragment(), getString(R.string.topliked));
        } else if (id == R.id.nav_fav) {
            showFragment(new FavouritesTabsFragment(), getString(R.string.favourites));
        } else if (id == R.id.nav_settings) {
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_quotemaker) {
            intent = new Intent(this, MakeQuotesActivity.class);
            startActivity(intent);
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    public Boolean checkStoragePermission() {
        // Runtime permissions exist only from Android M onward; below that, storage access is
        // granted at install and true is returned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // The request is asynchronous: false is returned at once, and the user's answer arrives in
        // onRequestPermissionsResult under the code 102.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.storagePermissionRequestCode);
        return false;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (this.fragmentManager.getBackStackEntryCount() != 0) {
            // Because showFragment leaves at most one back-stack entry, count - 1 is 0 here, so
            // this reads the tag of the base fragment that shows again after the pop. Tags are the
            // names passed to showFragment, so a match with the home string also re-checks the
            // home drawer item.
            String title = ((Fragment) this.fragmentManager.getFragments().get(this.fragmentManager.getBackStackEntryCount() - 1)).getTag();
            if (title.equals(getString(R.string.home))) {
                title = getString(R.string.home);
                this.navigationView.setCheckedItem(R.id.nav_home);
            }
            getSupportActionBar().setTitle(title);
            // The superclass pops the single entry, removing the top fragment and showing the
            // hidden one again.
            super.onBackPressed();
        } else {
            // Back with the drawer closed and an empty stack means home is showing, so the
            // activity closes.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.offlineHelper = new OfflineHelper(this);
        this.consentHelper = new ConsentHelper(this, null);
        this.helper = new QuotesHelper(this);
        this.helper.applySystemUiFlags(getWindow());
        this.helper.applyRtlLayout(getWindow());
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.loading));
        this.progressDialog.setCancelable(false);
        this.fragmentManager = getSupportFragmentManager();
        // Without at least one ad config, no ad is loaded. Both ad loaders read entry 0, so this
        // guard must stay in front of them.
        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            // AdMob ids start with "ca-app-", anything else is an Audience Network placement
            if (Dream_Splash_Screen.adConfigs.get(0).mainNativeId.contains("ca-app-")) {
                loadAdmobAd();
            } else {
                loadNativeBannerAd();
            }
        }
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The default drawer indicator is turned off so the toolbar shows the ic_nav icon. Taps on
        // it go to DrawerOpenClickListener instead of the toggle's own handling.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new DrawerOpenClickListener(this));
        toggle.setHomeAsUpIndicator(R.mipmap.ic_nav);
        this.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.navigationView.getMenu();
        // Any exception from the network check or the loaders is printed and dropped, so the home
        // fragment below is still shown.
        try {
            if (this.helper.isNetworkAvailable()) {
                loadAppDetails();
            } else {
                this.offlineHelper.loadOfflineData();
                this.consentHelper.requestConsentIfNeeded();
                Toast.makeText(this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after fragmentManager is assigned. Showing home first gives later showFragment
        // calls a fragment at index 0 to hide.
        showFragment(new HomeFragment(), getString(R.string.home));
        this.navigationView.setCheckedItem(R.id.nav_home);
        // The result is ignored here; the check only triggers the prompt at launch.
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = false;
        if (requestCode == this.storagePermissionRequestCode) {
            // An interrupted request delivers empty arrays, so length is checked before reading
            // the first result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            // A denial only shows a toast; nothing is retried. Results for other request codes are
            // ignored.
            if (!granted) {
                Toast.makeText(this, getResources().getString(R.string.cannot_use_feature), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Audience Network path, used when the first config's main native id lacks the "ca-app-"
     * prefix. FacebookAdListener, bound to this activity, handles the load callbacks.
     */
    public void loadNativeBannerAd() {
        this.nativeBannerAd = new NativeBannerAd(getApplicationContext(), Dream_Splash_Screen.adConfigs.get(0).mainNativeId);
        this.nativeBannerAd.setAdListener(new FacebookAdListener(this));
        this.nativeBannerAd.loadAd();
    }
}
