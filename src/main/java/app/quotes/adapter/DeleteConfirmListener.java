/*
 * Handles the confirm button of the delete dialog by deleting the collection entry at the position
 * captured when the dialog was opened.
 */
package app.quotes.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyCollectionAdapter adapter;
    final int position;

    DeleteConfirmListener(MyCollectionAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.adapter.deleteFile(this.position);
    }
}
