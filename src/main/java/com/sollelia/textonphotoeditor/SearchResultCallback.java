/*
 * Applies each quote-search response to the search activity: onStart clears the screen for a new
 * search, and onEnd either appends a page of results or shows an error dialog or an empty state.
 * Results are appended and page advanced only when resultCode is "1", errorCode is not "-1" and
 * the list has items. The progress bar is hidden at the end of every response.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

class SearchResultCallback implements QuoteListCallback {

    final SearchQuotes activity;

    SearchResultCallback(SearchQuotes searchQuotes) {

        this.activity = searchQuotes;
    }

    @Override
    public void onEnd(String resultCode, String errorCode, String resultMessage, ArrayList<Quote> quoteList) {
        int msgId;
        boolean isConnected;
        // Any resultCode other than "1" is treated as a server error; resultCode and errorCode
        // must be non-null, or equals throws.
        if (resultCode.equals("1")) {
            if (errorCode.equals("-1")) {
                activity.appUtils.showAlertDialog(activity.getString(R.string.error_unauth_access), resultMessage);
            } else if (quoteList.size() != 0) {
                // page advances only when items arrive, for example page 2 with ten quotes becomes
                // 3.
                activity.page++;
                activity.quotes.addAll(quoteList);
                activity.showQuotes();
            } else {
                // An empty result ends paging and releases the adapter chosen by position. A
                // failing hideProgress is only logged.
                isConnected = true;
                activity.isDataLoaded = true;
                try {
                    if (activity.position == 0) {
                        activity.imageAdapter.hideProgress();
                    } else {
                        activity.textAdapter.hideProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msgId = R.string.err_no_quotes_found;

                activity.showEmptyState(isConnected, activity.getString(msgId));
            }
        } else {
            msgId = R.string.err_server;
            isConnected = false;
            activity.showEmptyState(isConnected, activity.getString(msgId));
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // Only a new search, with isAdapterCreated false, clears the list and views; later pages
        // keep existing results visible.
        if (!activity.isAdapterCreated) {
            activity.quotes.clear();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.imageRecyclerView.setVisibility(View.GONE);
            activity.textRecyclerView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
