/*
 * Asks for confirmation before an image shown in MyCollectionDetail is removed. The positive
 * button hands off to DeleteImageListener, which deletes the file and updates the pager, and the
 * negative button goes to DialogNoOpClickListener.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.textonphoto.quotes.photo.maker.R;

/**
 * Confirm before deleting image from disk
 */
class DeleteConfirmClickListener implements View.OnClickListener {

    final MyCollectionDetail detail;


    DeleteConfirmClickListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // The detail activity is both the dialog's context and the source of every string
        // resource, with AlertDialogTheme styling the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(detail,R.style.AlertDialogTheme);

        builder.setMessage(detail.getResources().getString(R.string.sure_delete));
        builder.setPositiveButton(detail.getResources().getString(R.string.delete), new DeleteImageListener(this));
        builder.setNegativeButton(detail.getResources().getString(R.string.cancel), new DialogNoOpClickListener(this));
        builder.show();
    }
}
