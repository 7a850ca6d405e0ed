/*
 * Background task started by CacheClearClickListener that deletes the settings activity's internal
 * and external cache directories. The activity's progress dialog is shown before the work and
 * dismissed after it.
 */
package com.sollelia.textonphotoeditor;

import android.os.AsyncTask;
import android.widget.Toast;

import com.textonphoto.quotes.photo.maker.R;

import org.apache.commons.io.FileUtils;

class CacheClearTask extends AsyncTask<String, String, String> {
    final CacheClearClickListener parent;

    CacheClearTask(CacheClearClickListener parent) {
        this.parent=parent;
    }

    @Override
    protected String doInBackground(String... params) {
        // deleteQuietly removes directories recursively, returns false instead of throwing, and
        // accepts null, which getExternalCacheDir can return when external storage is unavailable.
        FileUtils.deleteQuietly(parent.activity.getCacheDir());
        FileUtils.deleteQuietly(parent.activity.getExternalCacheDir());
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        parent.activity.progressDialog.dismiss();
        Toast.makeText(parent.activity, parent.activity.getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
        // The size label is set to zero directly rather than recomputed from disk.
        parent.activity.cacheSizeText.setText("0 MB");
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        parent.activity.progressDialog.show();
        super.onPreExecute();
    }
}
