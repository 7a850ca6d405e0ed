/*
 * Puts the quote activity into edit mode on click by calling setEditMode with true.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class ToggleOptionsClickListener implements View.OnClickListener {

    final MakeQuotesActivity activity;

    ToggleOptionsClickListener(MakeQuotesActivity makeQuotesActivity) {

        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setEditMode(true);
    }
}
