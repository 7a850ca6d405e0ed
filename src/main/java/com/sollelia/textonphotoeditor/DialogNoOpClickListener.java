package com.sollelia.textonphotoeditor;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener dialog;

    DialogNoOpClickListener(DeleteConfirmClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
