/*
 * Shows top-liked quotes either as a two-column image grid or as a text list, chosen by the
 * "someInt" argument: 0 gives the grid and any other value the list. onCreateView wires the layout
 * manager, the scroll and span helpers and the retry button, then calls loadQuotes. loadQuotes
 * sends a paged request through QuoteListTask, and TopLikesLoadListener appends each page to
 * quotes before calling setupAdapter or showContent. The page, endReached and adapter fields are
 * shared with those package helpers and carry paging state between calls.
 */
package com.sollelia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.adapter.LatestImagesAdapter;
import app.quotes.adapter.QuotesPagingAdapter;
import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class TopLikesFragment extends Fragment {

    /**
     * Both adapters wrap this list, and the load listener appends to it, so it must exist before
     * loadQuotes runs.
     */
    ArrayList<Quote> quotes;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    QuotesHelper quoteManager;

    RecyclerView recyclerView;
    CircularProgressBar progressBar;
    QuotesPagingAdapter listAdapter;
    LatestImagesAdapter gridAdapter;

    LinearLayout emptyLayout;
    TextView emptyText;
    /**
     * Decides the request action, the layout manager, the scroll listener and the adapter type
     * together.
     */
    int viewType;
    Boolean adapterReady = false;
    Boolean endReached = false;
    /**
     * Sent as the page number; the load listener increments it after each non-empty page, so page
     * 1 is followed by page 2.
     */
    int page = 1;
    AppCompatButton emptyTryButton;
    SearchView.OnQueryTextListener searchListener = new TopLikesSearchListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_latest, container, false);

        quoteManager = new QuotesHelper(getActivity());

        // Arguments must be set before the view is created, as newInstance does. A missing key
        // falls back to 0, the grid.
        viewType = getArguments().getInt("someInt", 0);

        quotes = new ArrayList<>();

        progressBar = rootView.findViewById(R.id.pb_latest);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyTryButton = rootView.findViewById(R.id.btn_empty_try);

        recyclerView = rootView.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        if (viewType == 0) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Lets progress rows take the whole grid width while quote cells take one of the two
            // spans.
            gridLayoutManager.setSpanSizeLookup(new TopLikesSpanLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new TopLikesGridScrollListener(this, gridLayoutManager));
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new TopLikesListScrollListener(this, linearLayoutManager));
        }
        emptyTryButton.setOnClickListener(new TopLikesRetryClickListener(this));
        // Loading starts as soon as the view is built, before the options menu is set up.
        loadQuotes();

        setHasOptionsMenu(true);

        return rootView;
    }

    final void loadQuotes() {
        // Without a network connection no request is sent: the empty layout shows the
        // not-connected message and the progress bar is hidden.
        if (quoteManager.isNetworkAvailable()) {
            RequestBody requestBody;
            if (viewType == 0) {
                // Grid and list requests differ only in the action name. Both pass the page and
                // the device id, leave every other string empty and pass null last.
                requestBody = quoteManager.buildRequestBody("image_quotes_top_likes", page, quoteManager.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null);
            } else {
                requestBody = quoteManager.buildRequestBody("text_quotes_top_likes", page, quoteManager.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null);
            }
            // The result comes back through TopLikesLoadListener, which calls setupAdapter or
            // showContent on this fragment.
            new QuoteListTask(new TopLikesLoadListener(this), requestBody).execute();
        } else {
            showContent(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    final void setupAdapter() {

        // The first page creates an adapter over quotes. Later pages reuse the existing adapter
        // through notifyDataSetChanged().
        if (!adapterReady) {
            if (viewType == 0) {
                gridAdapter = new LatestImagesAdapter(getActivity(), quotes);
                recyclerView.setAdapter(gridAdapter);
            } else {
                listAdapter = new QuotesPagingAdapter(getActivity(), quotes);
                recyclerView.setAdapter(listAdapter);
            }
        } else {
            if (viewType == 0) {
                gridAdapter.notifyDataSetChanged();
            } else {
                listAdapter.notifyDataSetChanged();
            }
        }

        // Even on success this shows the empty layout with the no-quotes message while quotes is
        // still empty.
        showContent(true, getString(R.string.err_no_quotes_found));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the search item remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);

        menu.findItem(R.id.search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        ((SearchView) menu.findItem(R.id.search).getActionView())
                .setOnQueryTextListener(searchListener);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Content is shown only when success is true and quotes is non-empty. Otherwise message goes
     * in the empty layout and the recycler is hidden; for example, success with 0 quotes still
     * shows the message.
     */
    void showContent(Boolean success, String message) {
        if (success && quotes.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * This is an instance method, so it needs an existing fragment. It returns a new fragment
     * whose someInt becomes viewType in onCreateView.
     */
    public TopLikesFragment newInstance(int someInt) {
        TopLikesFragment fragment = new TopLikesFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        fragment.setArguments(args);
        return fragment;
    }

}
