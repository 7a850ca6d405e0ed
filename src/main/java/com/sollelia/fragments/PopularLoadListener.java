/*
 * Applies one quote-list response to PopularQuotesFragment, reading and writing its fields
 * directly. onStart prepares a first-load spinner. onEnd sorts the response into four cases:
 * server error, unauthorized, a page of quotes, or an empty page that ends paging. Every attached
 * outcome finishes by hiding the spinner. The fragment's page, quotes and reachedEnd fields form
 * the paging state that loadQuotes and the scroll listeners read on the next request.
 */
package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

class PopularLoadListener implements QuoteListCallback {
    final PopularQuotesFragment fragment;

    PopularLoadListener(PopularQuotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Spinner and hidden list only while nothing is loaded yet; later pages keep the current
        // list on screen.
        if (this.fragment.quotes.size() == 0) {
            this.fragment.quotes.clear();
            this.fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.emptyLayout.setVisibility(View.GONE);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        // When getActivity() returns null nothing is updated, not even the progress bar.
        if (this.fragment.getActivity() != null) {
            // result and success must be non-null. "1" means OK, and within it success
            // "-1" shows the unauthorized dialog instead of data.
            if (result.equals("1")) {
                if (success.equals("-1")) {
                    // The response's message becomes the dialog body. Neither quotes nor page
                    // changes, so the next request asks for the same page.
                    this.fragment.quotesClient.showAlertDialog(this.fragment.getString(R.string.error_unauth_access), message);
                } else if (quotes.size() != 0) {
                    // page advances only on a non-empty page, so the next loadQuotes asks for the
                    // following one.
                    this.fragment.page++;
                    // Earlier pages are kept. For example, a first page of 10 items leaves page at
                    // 2 and the list holding 10. showQuotes then builds the adapter, or notifies
                    // it once adapterCreated is true.
                    this.fragment.quotes.addAll(quotes);
                    this.fragment.showQuotes();
                } else {
                    // An empty page ends paging; PopularListScrollListener then stops requesting more.
                    this.fragment.reachedEnd = true;
                    // If the very first page is empty, no adapter exists yet and hideProgress
                    // would throw; the catch absorbs that.
                    try {
                        if (this.fragment.type == 0) {
                            this.fragment.quotesAdapter.hideProgress();
                        } else {
                            this.fragment.textAdapter.hideProgress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With earlier quotes loaded, this keeps the list visible; only an empty first
                    // page shows the message.
                    this.fragment.showState(true, this.fragment.getString(R.string.err_no_quotes_found));
                }
            } else {
                // Passing false makes showState replace the list with the server message even when
                // earlier pages are loaded.
                this.fragment.showState(false, this.fragment.getString(R.string.err_server));
            }
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
