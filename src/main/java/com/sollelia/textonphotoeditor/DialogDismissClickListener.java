/*
 * Dismisses the dialog it was built with when the view is clicked; the stored search activity is
 * kept but not used here.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final SearchQuotes activity;
    final Dialog dialog;

    DialogDismissClickListener(SearchQuotes searchQuotes, Dialog dialog) {

        this.activity = searchQuotes;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
