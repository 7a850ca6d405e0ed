/*
 * Takes the result of a quote-list fetch for QuotesByCategory and updates its shared paging fields
 * and views, using one of two adapters. onStart shows only the progress bar when no quotes are
 * held yet. onEnd appends a non-empty page and advances page, or sets isDataLoaded on an empty
 * page and shows the no-quotes message. A resultCode other than "1" shows the server error.
 * progressBar is hidden at the end of each onEnd.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.model.Quote;
import app.quotes.callback.QuoteListCallback;

class QuotesByCategoryLoadCallback implements QuoteListCallback {
    final QuotesByCategory category;

    QuotesByCategoryLoadCallback(QuotesByCategory quotesByCategory) {
        this.category = quotesByCategory;
    }

    @Override
    public void onEnd(String resultCode, String errorCode, String resultMessage, ArrayList<Quote> quoteList) {
        if (resultCode.equals("1")) {
            // "-1" in errorCode means unauthorized access, and resultMessage goes with the message.
            if (errorCode.equals("-1")) {
                this.category.appUtils.showAlertDialog(this.category.getString(R.string.error_unauth_access), resultMessage);
            } else if (quoteList.size() != 0) {
                // page grows only when quotes arrive, so an empty or failed reply leaves it
                // unchanged; e.g. after pages 1 and 2 both return quotes, page has grown by 2.
                this.category.page++;
                this.category.quotes.addAll(quoteList);
                this.category.showQuotes();
            } else {
                // QuotesByCategoryPageListener and QuotesByCategoryPagingListener read
                // isDataLoaded; once it is set they only hide their adapter's progress row.
                this.category.isDataLoaded = true;
                try {
                    // Position 0 uses imageAdapter and other positions use textAdapter. Exceptions
                    // from hideProgress() are only logged.
                    if (this.category.position == 0) {
                        this.category.imageAdapter.hideProgress();
                    } else {
                        this.category.textAdapter.hideProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.category.showEmptyState(true, this.category.getString(R.string.err_no_quotes_found));
            }
        } else {
            this.category.showEmptyState(false, this.category.getString(R.string.err_server));
        }
        this.category.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // Only the first load swaps the list for the full-screen progress bar; later pages leave
        // the list visible while they load.
        if (this.category.quotes.size() == 0) {
            this.category.quotes.clear();
            this.category.recyclerView.setVisibility(View.GONE);
            this.category.emptyLayout.setVisibility(View.GONE);
            this.category.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
