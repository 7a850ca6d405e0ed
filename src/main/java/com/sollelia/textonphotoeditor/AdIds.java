/*
 * Static fields shared by the whole process. They stay null, and loaded stays false, until
 * AdListResponseHandler parses a reply with at least one complete entry.
 */
package com.sollelia.textonphotoeditor;

/**
 * The AdMob ids of the first entry of the "more apps" reply; AdListResponseHandler writes them.
 */
public class AdIds {
    public static String interstitialId;
    public static String bannerId;
    public static String nativeId;
    public static String appId;
    public static boolean loaded;
}
