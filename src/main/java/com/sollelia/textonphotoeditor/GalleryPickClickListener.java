/*
 * Handles the gallery button in the image-source dialog built by
 * MakeQuotesImageSourceClickListener. It starts the crop library's pick-and-crop activity on
 * MakeQuotesActivity, so the cropped image comes back to that activity's result handling. Once the
 * crop screen has started, the dialog is dismissed.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

class GalleryPickClickListener implements View.OnClickListener {
    final MakeQuotesImageSourceClickListener parent;
    final Dialog dialog;

    GalleryPickClickListener(MakeQuotesImageSourceClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.activity.didTapButton(view);
        // Both branches turn guidelines on. Only the branch without fullRatio also calls setAspectRatio(1, 1).
        if (parent.activity.fullRatio) {
            CropImage.ActivityBuilder builder = CropImage.activity();
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.start(parent.activity);
        } else {
            CropImage.ActivityBuilder builder = CropImage.activity();
            builder.setGuidelines(CropImageView.Guidelines.ON);
            // A 1:1 ratio locks the crop frame to a square; e.g. a 1200×800 photo can be cropped
            // to at most 800×800.
            builder.setAspectRatio(1, 1);
            builder.start(parent.activity);
        }
        this.dialog.dismiss();
    }
}
