/*
 * Shows the latest quotes as a two-column image grid when the someInt argument is 0, or as a text
 * list otherwise. onCreateView binds the views, picks the layout manager and scroll listener, then
 * calls loadQuotes, which runs QuoteListTask for the current page with LatestLoadListener as its
 * callback. showQuotes attaches an adapter over the shared quotes list, or only notifies it when
 * refreshing, and setEmptyState chooses between list and empty layout.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.adapter.LatestImagesAdapter;
import app.quotes.adapter.QuotesPagingAdapter;
import app.quotes.model.Quote;
import okhttp3.RequestBody;
import app.quotes.tasks.QuoteListTask;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class LatestQuotesFragment extends Fragment {
    /**
     * 0 selects image quotes (grid, image request, LatestImagesAdapter); any other value selects
     * text quotes.
     */
    int quoteType;
    QuotesHelper utils;
    ArrayList<Quote> quotes;
    CircularProgressBar progressBar;
    LinearLayout emptyLayout;
    TextView emptyText;
    AppCompatButton retryButton;
    /**
     * When true, showQuotes notifies the existing adapter instead of creating a new one.
     */
    Boolean refreshing = false;
    Boolean loading = false;
    /**
     * Page number sent with each request; starts at 1.
     */
    int page = 1;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    QuotesPagingAdapter textAdapter;
    LatestImagesAdapter imageAdapter;

    /**
     * Shows the list only when visible is true and quotes is non-empty; otherwise the empty layout
     * shows message. E.g. showQuotes passes true, so zero quotes still yields the no-quotes text.
     */
    void setEmptyState(Boolean visible, String message){
        if(visible && (quotes.size() > 0)){
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    SearchView.OnQueryTextListener queryListener = new LatestSearchListener(this);

    /**
     * With no network no request is sent: the empty layout shows the internet error and the
     * spinner is hidden. Otherwise only the request name differs between the two types.
     */
    final void loadQuotes(){
         if(utils.isNetworkAvailable()){
         RequestBody request;
         if(quoteType == 0){
         request = utils.buildRequestBody("image_quotes_latest", page, utils.getDeviceId(), "", "", "", "" , "" , "" , "" , "", "" , "" , "",null);
         } else {
         request = utils.buildRequestBody("text_quotes_latest", page, utils.getDeviceId(), "", "", "", "" , "" , "" , "" , "", "" , "" , "",null);
         }
         LatestLoadListener callback =  new LatestLoadListener(this);
         new QuoteListTask(callback, request).execute();
         } else {
         setEmptyState(false, getString(R.string.err_internet_not_conn));
         progressBar.setVisibility(View.GONE);
         }
    }

    final void showQuotes(){
        // On a refresh the adapter for the current type must already exist from an earlier
        // non-refreshing call, since it is only notified; it reads the same quotes list.
        if(!refreshing){
            if(quoteType == 0){
            imageAdapter = new LatestImagesAdapter(getActivity(),quotes);
            recyclerView.setAdapter(imageAdapter);
            } else {
                textAdapter = new QuotesPagingAdapter(getActivity(),quotes);
                recyclerView.setAdapter(textAdapter);
            }
        } else {
            if(quoteType == 0){
            imageAdapter.notifyDataSetChanged();
            } else {
                textAdapter.notifyDataSetChanged();
            }
        }
        setEmptyState(true, getString(R.string.err_no_quotes_found));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        View viewRoot = inflater.inflate(R.layout.fragment_latest, container, false);
        utils = new QuotesHelper(getActivity());
        // getArguments() must be non-null here, which newInstance ensures; a missing someInt falls
        // back to 0, the image grid.
        this.quoteType = getArguments().getInt("someInt", 0);
        quotes = new ArrayList<>();
        progressBar = (CircularProgressBar) viewRoot.findViewById(R.id.pb_latest);
        emptyLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_empty);
        emptyText = (TextView) viewRoot.findViewById(R.id.tv_empty);
        retryButton = (AppCompatButton) viewRoot.findViewById(R.id.btn_empty_try);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        // Only the manager and scroll listener for the chosen type are created; the other manager
        // field stays null.
        if(quoteType == 0){
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new LatestSpanLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new LatestGridScrollListener(this, gridLayoutManager));
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new LatestListScrollListener(this, linearLayoutManager));
        }

        retryButton.setOnClickListener(new LatestRetryClickListener(this));
        // Runs after every view and the quotes list are assigned, because the offline branch calls
        // setEmptyState, which uses them.
        loadQuotes();
        setHasOptionsMenu(true);
        return viewRoot;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items already in the menu, so only the search action remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds a separate fragment without touching the receiver; the value is stored under someInt,
     * which onCreateView reads as quoteType.
     */
    public LatestQuotesFragment newInstance(int someInt) {
        LatestQuotesFragment latestFragment = new LatestQuotesFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        latestFragment.setArguments(args);
        return latestFragment;
    }

}
