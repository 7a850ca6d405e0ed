/*
 * Stand-in for com.facebook.ads.AdError of the Facebook Audience Network SDK
 * (com.facebook.android:audience-network-sdk 5.x), which is not rebuilt here.
 * Only the members the app calls.
 */
package com.facebook.ads;

/**
 * Why an ad did not load; the stand-in ads only report NO_FILL.
 */
public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
