package com.sollelia.textonphotoeditor;

/**
 * Fixed values of the app.
 */
public class AppConstants {
    /** The page the policy dialog links to, for both the terms of service and the privacy policy. */
    public static String policyUrl = "https://example.com/privacy";
}
