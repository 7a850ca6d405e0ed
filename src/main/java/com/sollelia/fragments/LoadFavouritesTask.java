/*
 * Fills FavouriteQuotesFragment's list from offline storage. onPreExecute shows the spinner,
 * doInBackground sets the fragment's quotes from OfflineHelper for the current viewType, and
 * onPostExecute builds the adapter and chooses between the list and the empty message. The
 * fragment's quotes field is the only handoff between the two threads. Both the read and the final
 * step check getActivity() first, so a detached fragment gets neither.
 */
package com.sollelia.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.sollelia.utils.OfflineHelper;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Reads quotes from offline storage on a background thread, then builds the adapter on the main
 * thread.
 */
class LoadFavouritesTask extends AsyncTask<String, String, String> {
    final FavouriteQuotesFragment fragment;

    LoadFavouritesTask(FavouriteQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... strings) {
        // getString in this block needs an attached fragment, because it throws once the fragment
        // is detached, and this check guards it.
        if (this.fragment.getActivity() != null) {
            FavouriteQuotesFragment fragment = this.fragment;
            OfflineHelper offlineHelper;
            int typeRes;
            // viewType 0 reads quotes stored under R.string.image; any other value reads
            // R.string.text.
            if (fragment.viewType == 0) {
                offlineHelper = fragment.offlineHelper;
                typeRes = R.string.image;
            } else {
                offlineHelper = fragment.offlineHelper;
                typeRes = R.string.text;
            }
            // quotes is assigned on the background thread and first read in onPostExecute.
            fragment.quotes = offlineHelper.getQuotesByType(fragment.getString(typeRes));
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // The spinner is shown on the main thread before the background work starts.
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        // Skipped entirely when getActivity() returns null, so the spinner stays as it was.
        if (this.fragment.getActivity() != null) {
            this.fragment.setupAdapter();
            this.fragment.showContent(true, this.fragment.getString(R.string.err_no_quotes_found));
            this.fragment.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }
}
