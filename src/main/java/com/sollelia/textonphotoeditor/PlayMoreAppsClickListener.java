/*
 * Opens the more-apps link stored in a string resource through a VIEW intent started from the
 * given activity.
 */
package com.sollelia.textonphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

class PlayMoreAppsClickListener implements View.OnClickListener {

    final Activity activity;

    PlayMoreAppsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An ACTION_VIEW intent on the parsed URI lets the system pick the app that handles the
        // link.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.play_more_apps))));
    }
}
