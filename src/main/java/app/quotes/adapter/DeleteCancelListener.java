/*
 * Handles the cancel button of the delete dialog by doing nothing, so the dialog closes and no
 * file is removed.
 */
package app.quotes.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final MyCollectionAdapter adapter;

    DeleteCancelListener(MyCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
