package com.sollelia.textonphotoeditor;

import android.content.DialogInterface;
import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Delete image from disk when clicks on button
 */
class DeleteImageListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener parent;

    DeleteImageListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // position is read at confirm time, so the file removed is the one shown when the
        // user confirms.
        File file = new File(parent.detail.quotes.get(parent.detail.position));
        // The adapter item is removed only on a true result. Otherwise the list stays as is and an
        // error toast shows.
        if (FileUtils.deleteQuietly(file)) {
            parent.detail.pagerAdapter.removeItem(parent.detail.position);
            Toast.makeText(parent.detail, parent.detail.getResources().getString(R.string.image_deleted), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.detail, parent.detail.getResources().getString(R.string.error_delete), Toast.LENGTH_SHORT).show();
        }
    }
}
