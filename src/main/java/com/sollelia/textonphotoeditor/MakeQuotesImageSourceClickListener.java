/*
 * Opens a non-cancelable dialog offering two image sources for MakeQuotesActivity. The gallery
 * button gets a GalleryPickClickListener and the template button a TemplateChooseClickListener.
 * Each receives this listener, for reaching the activity, and the dialog, which it dismisses after
 * starting its screen.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.textonphoto.quotes.photo.maker.R;

class MakeQuotesImageSourceClickListener implements View.OnClickListener {
    final MakeQuotesActivity activity;

    MakeQuotesImageSourceClickListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View view) {
        activity.didTapButton(view);
        Dialog dialog = new Dialog(this.activity);
        // Back presses and outside taps do not close the dialog, so it closes through the button
        // listeners.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_layout);
        ImageView galleryButton = (ImageView) dialog.findViewById(R.id.gallry);
        ImageView templateButton = (ImageView) dialog.findViewById(R.id.template);
        galleryButton.setOnClickListener(new GalleryPickClickListener(this, dialog));
        templateButton.setOnClickListener(new TemplateChooseClickListener(this, dialog));
        dialog.show();
    }
}
