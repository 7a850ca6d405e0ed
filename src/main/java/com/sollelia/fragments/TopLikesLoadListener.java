/*
 * Applies the response of a top-liked page request to TopLikesFragment. onStart shows the progress
 * bar only while no quotes are loaded, so later pages load without hiding the list. onEnd either
 * appends a non-empty page and advances the page, marks the end on an empty page, or shows an
 * error, and it always hides the progress bar.
 */
package com.sollelia.fragments;

import android.view.View;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

class TopLikesLoadListener implements QuoteListCallback {

    final TopLikesFragment fragment;

    TopLikesLoadListener(TopLikesFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Nothing is touched when getActivity() returns null.
     */
    @Override
    public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Any other result shows the server error, which also hides the recycler even when earlier
        // pages are loaded.
        if (result.equals("1")) {
            // Result "1" with success "-1" shows the unauthorized alert with message and adds no quotes.
            if (success.equals("-1")) {
                fragment.quoteManager.showAlertDialog(fragment.getString(R.string.error_unauth_access), message);
            } else if (quotes.size() != 0) {
                // The page advances only when quotes arrive, so an empty or failed response leaves
                // the same page to be requested again.
                fragment.page = 1 + fragment.page;
                fragment.quotes.addAll(quotes);
                fragment.setupAdapter();
            } else {
                fragment.endReached = true;
                // If the first page is empty, no adapter was created yet; the resulting exception
                // is caught here and the no-quotes message still appears.
                try {
                    if (fragment.viewType == 0) {
                        fragment.gridAdapter.hideProgress();
                    } else {
                        fragment.listAdapter.hideProgress();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                fragment.showContent(true, fragment.getString(R.string.err_no_quotes_found));
            }
        } else {
            fragment.showContent(false, fragment.getString(R.string.err_server));
        }
        // The progress bar is hidden after every outcome, including the unauthorized alert.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        if (fragment.quotes.size() == 0) {
            fragment.quotes.clear();
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
