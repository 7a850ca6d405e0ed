/*
 * Applies the result of one quote-list request to LatestQuotesFragment by reading and writing that
 * fragment's fields directly: quotes, page, loading, the two adapters and the spinner, list and
 * empty views. onStart runs before the request and prepares the screen only for the first page.
 * onEnd then does one of four things: it appends a page and asks the fragment to render it, stops
 * paging on an empty page, shows an unauthorized dialog, or shows a server error. The listener
 * keeps no state of its own beyond the fragment reference.
 */
package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

import java.util.ArrayList;

class LatestLoadListener implements QuoteListCallback {
    /**
     * Owner whose list, page counter, flags and views both callbacks change in place.
     */
    final LatestQuotesFragment fragment;

    LatestLoadListener(LatestQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(String result, String success, String message,
                      ArrayList<Quote> quotes) {
        // The whole result is dropped when getActivity() returns null.
        if (this.fragment.getActivity() != null) {
            if (result.equals("1")) {
                // Replies with success "-1" show the unauthorized dialog and leave the list
                // untouched.
                if (success.equals("-1")) {
                    this.fragment.utils
                            .showAlertDialog(
                                    this.fragment
                                            .getString(R.string.error_unauth_access),
                                    message);
                } else if (quotes.size() != 0) {
                    // page advances only when items arrive, so an empty or failed response leaves
                    // it unchanged.
                    this.fragment.page++;
                    // The items go into the fragment's own list before showQuotes runs, so
                    // whatever showQuotes renders already includes this page.
                    this.fragment.quotes.addAll(quotes);
                    this.fragment.showQuotes();
                } else {
                    // loading set true stops further scroll loads. Any exception from hiding the
                    // spinner is only logged.
                    this.fragment.loading = true;
                    try {
                        // quoteType 0 means the image adapter carries the footer spinner, and any
                        // other value means the text adapter. For example, quoteType 1 calls
                        // textAdapter.hideProgress().
                        if (this.fragment.quoteType == 0) {
                            this.fragment.imageAdapter.hideProgress();
                        } else {
                            this.fragment.textAdapter.hideProgress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.fragment.setEmptyState(true,
                            this.fragment.getString(R.string.err_no_quotes_found));
                }
            } else {
                // Any result value other than "1" is shown as a server error, and a null result
                // throws.
                this.fragment.setEmptyState(false,
                        this.fragment.getString(R.string.err_server));
            }
            // The spinner is hidden on every outcome.
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // The full-screen loader shows only on the first load, while the list is empty. Later
        // pages keep the list visible.
        if (this.fragment.quotes.size() == 0) {
            this.fragment.quotes.clear();
            this.fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.emptyLayout.setVisibility(View.GONE);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
