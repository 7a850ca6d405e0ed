/*
 * Holds process-wide mutable statics that other classes read and write directly. Nothing here
 * synchronises or saves them, so they begin again from these defaults each time the class is
 * loaded.
 */
package com.sollelia.utils;

import android.net.Uri;

import app.quotes.model.AppInfo;

/**
 * The app's shared settings and state: the server address, the ad settings and app details from
 * get_app_details, the ad gate's counter and the picture the wallpaper screen shows.
 */
public class AppConfig {

    /** The backend's address, read from the string resource server_url when the app starts. */
    public static String serverUrl;
    public static String imageBaseUrl = "";

    public static AppInfo aboutInfo;
    public static String bannerAdId, interstitialAdId, publisherId, packageName;
    public static boolean bannerAd, adEnabled;
    public static int adFrequency, adCounter;

    public static Uri imageUri;
    public static boolean isFromHome;
    public static String selectedTab;
    /**
     * Starts as true. TextReportClickListener sends a report only while this flag is true.
     */
    public static boolean isReportEnabled = true;
}
