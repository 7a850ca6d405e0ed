/*
 * A dialog button listener whose click handler has an empty body, so pressing the button runs no
 * app code.
 */
package com.sollelia.utils;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final QuotesHelper manager;

    DialogCancelListener(QuotesHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
