/*
 * Handles a dialog button by doing nothing, so the button only triggers the dialog's own default
 * handling.
 */
package com.sollelia.textonphotoeditor;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener parent;

    DialogNoOpClickListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
