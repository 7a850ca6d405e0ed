/*
 * Wraps the Google consent SDK. isConsentRequired asks whether the user's location is in the EEA
 * or unknown. requestConsentIfNeeded shows the form only when that holds and no status has been
 * stored yet. Each of the form's two buttons saves its status and then notifies the listener.
 * showConsentForm checks nothing itself, so calling it directly always shows the dialog.
 */
package com.sollelia.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.quotes.listeners.CompletionListener;
import com.textonphoto.quotes.photo.maker.R;

/**
 * The ads' consent: whether it must be asked where the user is, and the form that asks for
 * personalised or non-personalised ads and keeps the answer in the consent SDK.
 */
public class ConsentHelper {

    private final Context context;
    private final CompletionListener listener;

    public ConsentHelper(Context context, CompletionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isConsentRequired() {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }

    /** Asks again when consent is required and has not been given yet. */
    public void requestConsentIfNeeded() {
        if (isConsentRequired() && ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.UNKNOWN) {
            showConsentForm();
        }
    }

    public void showConsentForm() {
        // The dialog can't be cancelled, so it closes only through one of its two buttons, and
        // both of them record a status.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, (dialog, which) -> answer(ConsentStatus.PERSONALIZED))
                .setNegativeButton(R.string.consent_non_personalized, (dialog, which) -> answer(ConsentStatus.NON_PERSONALIZED))
                .show();
    }

    private void answer(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        // The listener may be null; the status is stored either way.
        if (listener != null) {
            listener.onComplete();
        }
    }
}
