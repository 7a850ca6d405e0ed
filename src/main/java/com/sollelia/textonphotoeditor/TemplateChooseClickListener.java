/*
 * Handles the template button in the image-source dialog from MakeQuotesImageSourceClickListener.
 * After didTapButton, it opens ChooseImageActivity with plain startActivity, so MakeQuotesActivity
 * gets no result callback from it. It then dismisses the dialog.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class TemplateChooseClickListener implements View.OnClickListener {
    final Dialog dialog;
    final MakeQuotesImageSourceClickListener parent;

    TemplateChooseClickListener(MakeQuotesImageSourceClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.activity.didTapButton(view);
        Intent intent = new Intent(parent.activity, ChooseImageActivity.class);
        this.parent.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
