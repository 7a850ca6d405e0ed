/*
 * Application subclass that installs MultiDex and keeps a static reference to itself before
 * onCreate. onCreate sets the server URL and a StrictMode VM policy and prepares the offline
 * database. loadAds stores a listener and calls fetchAds, which clears the shared adList and posts
 * the package name to the ad service; the reply goes to AdListResponseHandler, which gets this
 * application. AdItem holds one ad's fields.
 */
package com.sollelia.textonphotoeditor;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.sollelia.utils.AppConfig;
import com.sollelia.utils.OfflineHelper;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class MyApplication extends Application {

    int successCode;
    AdListener adListener;
    /**
     * Shared static ad list, cleared at the start of each fetch, so readers see it empty until the
     * reply is handled.
     */
    public static ArrayList<AdItem> adList = new ArrayList<>();
    AsyncHttpClient networkClient = new AsyncHttpClient();

    public void fetchAds() {
        MyApplication.adList.clear();
        RequestParams params = new RequestParams();
        params.put("packagename", "com.textonphoto.quotes.photo.maker");
        // Built from AppConfig.serverUrl, which onCreate sets from the server_url resource.
        String URL = AppConfig.serverUrl + "/prank_adservice/getalladsnew.php";
        this.networkClient.post(URL, params, new AdListResponseHandler(this));
    }


    public interface AdListener {


        void onAdsLoaded();


        void onAdsFailed();
    }


    public static class AdItem {
        String id;
        String adType;
        /**
         * title, description and imageUrl default to "", while id and adType start as null.
         */
        String title = "";
        String description = "";
        String imageUrl = "";


        public String getImageUrl() {
            return this.imageUrl;
        }


        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }


        public String getTitle() {
            return this.title;
        }


        public void setTitle(String title) {
            this.title = title;
        }


        public String getAdType() {
            return this.adType;
        }


        public void setAdType(String adType) {
            this.adType = adType;
        }


        public String getDescription() {
            return this.description;
        }


        public void setDescription(String description) {
            this.description = description;
        }


        public String getId() {
            return this.id;
        }


        public void setId(String id) {
            this.id = id;
        }

    }


    private static MyApplication instance;


    /**
     * The listener is stored before the request so it is in place when the asynchronous reply
     * arrives.
     */
    public void loadAds(AdListener listener) {
        this.adListener = listener;
        fetchAds();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
        instance = this;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.serverUrl = getString(R.string.server_url);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        OfflineHelper offlineHelper = new OfflineHelper(getApplicationContext());
        offlineHelper.onCreate(offlineHelper.getWritableDatabase());
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
