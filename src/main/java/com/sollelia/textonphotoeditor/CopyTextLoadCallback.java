/*
 * Takes the result of a quote-list fetch for CopyTextActivity and updates that activity's shared
 * paging fields and views. onStart shows only the progress bar when no quotes are held yet. onEnd
 * appends a non-empty page and advances page, or sets isLoaded on an empty page so
 * CopyTextPagingListener stops scheduling fetches, or reports an error. It hides progressBar at
 * the end whenever activity is non-null.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.model.Quote;
import app.quotes.callback.QuoteListCallback;

class CopyTextLoadCallback implements QuoteListCallback {
    final CopyTextActivity activity;

    CopyTextLoadCallback(CopyTextActivity copyTextActivity) {
        this.activity = copyTextActivity;
    }

    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        if (this.activity != null) {
            // Any result other than "1" goes straight to the server-error message, and the quote
            // list is left as it was.
            if (result.equals("1")) {
                // "-1" in success reports unauthorized access, shown with the server's message.
                if (success.equals("-1")) {
                    this.activity.utils.showAlertDialog(this.activity.getString(R.string.error_unauth_access), message);
                } else if (quotes.size() != 0) {
                    // page grows only when quotes arrive, so an empty or failed reply leaves it
                    // unchanged; e.g. page 2 with 10 quotes becomes 3.
                    this.activity.page++;
                    this.activity.quotes.addAll(quotes);
                    this.activity.showQuotes();
                } else {
                    // Setting isLoaded marks the end of the list: later onLoadMore calls only hide
                    // the adapter's progress row.
                    this.activity.isLoaded = true;
                    try {
                        this.activity.adapter.hideProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.showResult(true, this.activity.getString(R.string.err_no_quotes_found));
                }
            } else {
                this.activity.showResult(false, this.activity.getString(R.string.err_server));
            }
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // Only the first load, with nothing held, hides the list and empty view behind the
        // full-screen progress bar; later page loads keep the list on screen.
        if (this.activity.quotes.size() == 0) {
            this.activity.quotes.clear();
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
