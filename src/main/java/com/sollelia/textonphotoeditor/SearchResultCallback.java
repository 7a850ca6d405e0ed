package com.sollelia.textonphotoeditor;

import android.view.View;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

class SearchResultCallback implements QuoteListCallback {

    final SearchQuotes quotes;

    SearchResultCallback(SearchQuotes searchQuotes) {

        this.quotes = searchQuotes;
    }

    @Override
    public void onEnd(String resultCode, String errorCode, String resultMessage, ArrayList<Quote> quoteList) {
        int msgId;
        boolean isError;
        // resultCode "1" means the request got a reply. An errorCode of "-1" then shows the
        // unauthorised message with the server text.
        if (resultCode.equals("1")) {
            if (errorCode.equals("-1")) {
                SearchQuotes searchQuotes = quotes;
                searchQuotes.appUtils.showAlertDialog(quotes.getString(R.string.error_unauth_access), resultMessage);
            } else if (quoteList.size() != 0) {
                SearchQuotes dreamStartActivity = quotes;
                dreamStartActivity.page++;
                dreamStartActivity.quotes.addAll(quoteList);
                quotes.showQuotes();
            } else {
                // An empty result ends paging and releases the adapter chosen by position. A
                // failing hideProgress is only logged.
                isError = true;
                quotes.isDataLoaded = true;
                try {
                    if (quotes.position == 0) {
                        quotes.imageAdapter.hideProgress();
                    } else {
                        quotes.textAdapter.hideProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SearchQuotes dreamStartActivity2 = quotes;
                msgId = R.string.err_no_quotes_found;

                dreamStartActivity2.showEmptyState(isError, quotes.getString(msgId));
            }
        } else {
            SearchQuotes dreamStartActivity3 = quotes;
            msgId = R.string.err_server;
            isError = false;
            dreamStartActivity3.showEmptyState(isError, quotes.getString(msgId));
        }
        // The progress bar is hidden on every outcome.
        quotes.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // A fresh load clears the list and status views. Loading more keeps the quotes already
        // shown.
        if (!quotes.isAdapterCreated) {
            quotes.quotes.clear();
            quotes.emptyLayout.setVisibility(View.GONE);
            quotes.imageRecyclerView.setVisibility(View.GONE);
            quotes.textRecyclerView.setVisibility(View.GONE);
            quotes.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
