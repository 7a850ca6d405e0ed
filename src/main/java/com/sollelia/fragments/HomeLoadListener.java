/*
 * Fills HomeFragment's home screen from the result of a home-screen load. onStart hides the empty
 * view and the content and shows the progress bar. onEnd appends the five returned lists to the
 * fragment's quote lists, writes each section's count label, and builds a fresh adapter for each
 * recycler and for the featured pager. It then reveals the container. Both methods write straight
 * into the fragment's package-visible fields, so those lists and views must exist before the load
 * reports back.
 */
package com.sollelia.fragments;

import android.view.View;

import app.quotes.adapter.HomeAdapter;
import app.quotes.adapter.QuotesListAdapter;
import app.quotes.callback.HomeCallback;
import app.quotes.model.Quote;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.Collections;

class HomeLoadListener implements HomeCallback {

    final HomeFragment fragment;

    HomeLoadListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onEnd(String result, ArrayList<Quote> featured, ArrayList<Quote> latest, ArrayList<Quote> popular, ArrayList<Quote> topLiked, ArrayList<Quote> latestTexts) {
        // Nothing is touched when getActivity() returns null.
        if (fragment.getActivity() != null) {
            // Only result "1" loads data. Any other result skips the block but still runs the
            // steps after it, so the container is shown with the lists as they were.
            if (result.equals("1")) {
                try {
                    // addAll appends to whatever the lists already hold; nothing here clears them
                    // first.
                    fragment.featuredQuotes.addAll(featured);
                    fragment.latestQuotes.addAll(latest);
                    fragment.popularQuotes.addAll(popular);
                    fragment.topQuotes.addAll(topLiked);
                    fragment.textQuotes.addAll(latestTexts);
                    // Only the latest list is shuffled, before its adapter is built, so that row
                    // shows a random order while its count is unchanged.
                    Collections.shuffle(fragment.latestQuotes);
                    // Each label is the list size, a space, then the quotes string, so 12 latest
                    // quotes give "12" followed by that string.
                    fragment.latestCountText.setText((new StringBuilder()).append(fragment.latestQuotes.size()).append(" ").append(fragment.getString(R.string.quotes)).toString());
                    fragment.popularCountText.setText((new StringBuilder()).append(fragment.popularQuotes.size()).append(" ").append(fragment.getString(R.string.quotes)).toString());
                    fragment.topCountText.setText((new StringBuilder()).append(fragment.topQuotes.size()).append(" ").append(fragment.getString(R.string.quotes)).toString());
                    fragment.textCountText.setText((new StringBuilder()).append(fragment.textQuotes.size()).append(" ").append(fragment.getString(R.string.quotes)).toString());
                    fragment.latestAdapter = new HomeAdapter(fragment.getActivity(), fragment.latestQuotes);
                    fragment.latestRecycler.setAdapter(fragment.latestAdapter);
                    fragment.popularAdapter = new HomeAdapter(fragment.getActivity(), fragment.popularQuotes);
                    fragment.popularRecycler.setAdapter(fragment.popularAdapter);
                    fragment.topAdapter = new HomeAdapter(fragment.getActivity(), fragment.topQuotes);
                    fragment.topRecycler.setAdapter(fragment.topAdapter);
                    fragment.textAdapter = new QuotesListAdapter(fragment.getActivity(), fragment.textQuotes);
                    fragment.textRecycler.setAdapter(fragment.textAdapter);
                    // FeaturedPagerAdapter is an inner class, so it is created through this fragment
                    // instance.
                    fragment.featuredAdapter = fragment.new FeaturedPagerAdapter();
                    fragment.featuredPager.setAdapter(fragment.featuredAdapter);
                    // With more than two featured pages the pager opens on index 1 instead of 0;
                    // for example, three pages start on the second.
                    if (fragment.featuredAdapter.getCount() > 2 ) {
                        fragment.featuredPager.setCurrentItem(1);
                    }
                } catch (Exception e) {
                    // An exception anywhere in the block is printed and swallowed, so the steps
                    // before it keep their effect and the visibility changes below still run.
                    e.printStackTrace();
                }
            }
            fragment.updateSectionVisibility();
            fragment.homeContainer.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            // errorMessage is set to the server-error text after every load, whatever the result.
            fragment.errorMessage = fragment.getString(R.string.err_server);
        }
    }

    @Override
    public void onStart() {
        // Unlike onEnd, this does not check getActivity(), so the fragment's views must already
        // exist.
        fragment.emptyView.setVisibility(View.GONE);
        fragment.homeContainer.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
