/*
 * Closes ChooseImageActivity by finishing it when the attached view is clicked.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    final ChooseImageActivity activity;

    CloseClickListener(ChooseImageActivity chooseImageActivity) {
        this.activity = chooseImageActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
