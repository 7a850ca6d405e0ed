package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Gallery option of the image-source dialog. Launches the crop activity, then dismisses the
 * dialog.
 */
class GalleryPickClickListener implements View.OnClickListener {
    final MakeQuotesImageSourceClickListener parent;
    final Dialog dialog;

    GalleryPickClickListener(MakeQuotesImageSourceClickListener m, Dialog dialog) {
        this.parent = m;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.activity.didTapButton(view);
        // Both branches turn guidelines on. Only the branch without fullRatio also calls setAspectRatio(1, 1).
        if (parent.activity.fullRatio) {
            CropImage.ActivityBuilder build = CropImage.activity();
            build.setGuidelines(CropImageView.Guidelines.ON);
            build.start(parent.activity);
        } else {
            CropImage.ActivityBuilder build2 = CropImage.activity();
            build2.setGuidelines(CropImageView.Guidelines.ON);
            build2.setAspectRatio(1, 1);
            build2.start(parent.activity);
        }
        // Dismissed in both branches, since the dialog is not cancelable.
        this.dialog.dismiss();
    }
}
