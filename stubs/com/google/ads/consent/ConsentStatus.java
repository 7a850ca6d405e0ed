/*
 * Stand-in for com.google.ads.consent.ConsentStatus of the consent SDK
 * (com.google.android.ads.consent:consent-library), which is not rebuilt here.
 */
package com.google.ads.consent;

/**
 * The user's consent to personalised ads.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
