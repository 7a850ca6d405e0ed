/*
 * Runs the splash screen: it checks storage permission, asks the server for ad status and
 * schedules a timeout that moves on. Permission is asked for when missing, and a denial closes the
 * screen. SplashServerResponseHandler, SplashTimerTask and the two interstitial listeners all
 * receive this activity. The static adItems and adConfigs lists are shared with other code. Both
 * interstitial loaders take their unit id from adConfigs entry 0, so that list must hold at least
 * one item before either runs.
 */
package com.sollelia.textonphotoeditor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.Timer;

public class Dream_Splash_Screen extends AppCompatActivity {
    public static ArrayList<MyApplication.AdItem> adItems = new ArrayList<>();
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    Timer timer;
    AsyncHttpClient httpClient;
    int successCode;
    LinearLayout adContainer;
    boolean timedOut;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd interstitialAd;

    /**
     * Any exception here, including an empty adConfigs list, is swallowed, and the AdMob
     * interstitial is simply not loaded.
     */
    final void loadAdmobInterstitial() {
        try {
            this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this.getApplicationContext());
            this.admobInterstitial.setAdUnitId(adConfigs.get(0).getSplashInterstitialId());
            this.admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            this.admobInterstitial.setAdListener(new SplashAdListener(this));
        } catch (Exception ignored) {
        }

    }

    /**
     * This builds the interstitial from adConfigs entry 0 outside the try. Only setting the
     * listener is guarded.
     */
    final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, adConfigs.get(0).getSplashInterstitialId());
        this.interstitialAd.loadAd();

        try {
            this.interstitialAd.setAdListener(new SplashInterstitialListener(this));
        } catch (Exception ignored) {
        }

    }

    private Context context;

    public Dream_Splash_Screen() {
        this.httpClient = new AsyncHttpClient();
        this.successCode = 0;
    }

    /**
     * Returns true when either permission is granted. For example, read granted and write denied
     * still counts as having storage permission.
     */
    private boolean hasStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE");
        return writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void fetchAdStatus() {
        RequestParams params = new RequestParams();
        params.put("packagename", "com.textonphoto.quotes.photo.maker");
        this.httpClient.post(AppConfig.serverUrl + "/new_adservice/get_swagstatus2020.php", params, new SplashServerResponseHandler(this));
    }

    private void requestStoragePermission() {
        // Request code 1 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }

    // Moves on from the splash screen after 7 seconds
    public void scheduleSplashTimeout() {
        SplashTimerTask task = new SplashTimerTask(this);
        this.timer = new Timer();
        this.timer.schedule(task, 7000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_splesh);
        this.adContainer = this.findViewById(R.id.showingAd);
        this.context = this;
        this.timedOut = false;
        // Below Lollipop neither the status request nor the timeout is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {

                if (this.hasStoragePermission()) {
                    this.fetchAdStatus();
                    this.scheduleSplashTimeout();
                } else {
                    this.requestStoragePermission();
                }
            } catch (Exception e) {
                return;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Both results must be granted. This reads grantResults[1], which relies on the two
            // permissions requested in requestStoragePermission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                this.fetchAdStatus();
                this.scheduleSplashTimeout();
            } else {
                this.finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen clears timedOut again.
        this.timedOut = false;
    }

    @Override
    protected void onDestroy() {
        // A timeout still pending would open the next screen after the user has left.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }
}
