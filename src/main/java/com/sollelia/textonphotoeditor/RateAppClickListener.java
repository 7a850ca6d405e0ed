/*
 * Click listener that works for any activity: it fires a VIEW intent for the store details page,
 * built from the package name of the activity it was given, so each app build opens its own
 * listing.
 */
package com.sollelia.textonphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page so it can be rated.
 */
class RateAppClickListener implements View.OnClickListener {

    final Activity activity;

    RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
