/*
 * Sends a like for the quote on the current page when clicked. The like is keyed by the device's
 * Android ID. With no network, it shows a short not-connected toast instead.
 */
package com.sollelia.textonphotoeditor;

import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

class DeviceIdLikeClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText activity;

    DeviceIdLikeClickListener(QuoteDetailsText quoteDetailsText) {
        this.activity = quoteDetailsText;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.utils.isNetworkAvailable()) {
            // The ANDROID_ID from secure settings is passed to likeText together with the quote id
            // and the page position.
            String androidId = Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.e("device id:", androidId);
            this.activity.likeText(androidId, this.activity.quotes.get(this.activity.position).getId(), this.activity.position);
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
    }
}
