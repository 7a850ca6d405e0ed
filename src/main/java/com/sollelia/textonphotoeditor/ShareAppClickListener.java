/*
 * Shares an install invitation for the app as plain text through the system chooser. The subject
 * is the app's label, and the body is a fixed intro followed by the store listing address.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final Dream_TapToStartActivity activity;
    ShareAppClickListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // labelRes is the resource id of the app's label, turned into text with getString for the
        // subject.
        int labelRes = activity.getApplicationInfo().labelRes;
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationContext().getString(labelRes));
        String intro = "Install this cool application: ";
        String link = "https://play.google.com/store/apps/details?id=com.textonphoto.quotes.photo.maker";
        // The intro already ends in a space, so the added " " puts two spaces before the address.
        String message = intro + " " + link;
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, "Share link:"));
    }
}
