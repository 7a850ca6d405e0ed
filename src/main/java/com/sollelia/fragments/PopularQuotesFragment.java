/*
 * Builds one list of popular quotes and grows it page by page from the server. onCreateView
 * chooses either a grid with PopularSpanLookup and PopularGridScrollListener or a linear list with
 * PopularListScrollListener, then sends the first request. loadQuotes runs QuoteListTask with
 * PopularLoadListener, which appends results, advances page and sets reachedEnd. The scroll
 * runnables set adapterCreated before each later load, so showQuotes refreshes the existing
 * adapter instead of building another. showState picks between the list and the empty layout.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;

/**
 * Popular quotes paged from the server. Type 0 shows image quotes in a two-column grid; any other
 * value shows text quotes in a linear list.
 */
public class PopularQuotesFragment extends androidx.fragment.app.Fragment {
    GridLayoutManager gridManager;
    LinearLayoutManager linearManager;
    RecyclerView recyclerView;
    /**
     * Set only when type is 0, on the first showQuotes call, and null until then.
     */
    app.quotes.adapter.LatestImagesAdapter quotesAdapter;
    /**
     * Set only when type is not 0, on the first showQuotes call, and null until then.
     */
    app.quotes.adapter.QuotesPagingAdapter textAdapter;
    /**
     * The one list handed to whichever adapter is built; each new page is appended to it before
     * the adapter is notified.
     */
    ArrayList<Quote> quotes;
    QuotesHelper quotesClient;
    LinearLayout emptyLayout;
    AppCompatButton retryButton;
    TextView emptyText;
    CircularProgressBar progressBar;
    /**
     * Stays false until a scroll-triggered load sets it. It tells showQuotes whether an adapter
     * already exists.
     */
    Boolean adapterCreated = false;
    /**
     * PopularLoadListener sets this on an empty page, and nothing in this class resets it. Once it
     * is true, scrolling only hides the footer.
     */
    Boolean reachedEnd = false;
    /**
     * Next page to request. It starts at 1 and advances only in PopularLoadListener on a
     * non-empty result.
     */
    int page = 1;
    int type;

    /**
     * The list shows only when status is true and at least one quote is loaded; otherwise
     * emptyMessage replaces it. With 0 quotes, showState(true, ...) still shows the message.
     */
    void showState(Boolean status, String emptyMessage) {
        if (status && this.quotes.size() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setText(emptyMessage);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_latest, container, false);
        this.quotesClient = new QuotesHelper(getActivity());
        // A missing "someInt" means type 0, the image grid.
        this.type = getArguments().getInt("someInt", 0);
        this.quotes = new ArrayList<>();
        this.progressBar = (CircularProgressBar) v.findViewById(R.id.pb_latest);
        this.emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
        this.emptyText = (TextView) v.findViewById(R.id.tv_empty);
        this.retryButton = (AppCompatButton) v.findViewById(R.id.btn_empty_try);
        this.recyclerView = (RecyclerView) v.findViewById(R.id.rv_latest);
        // Declares that adapter changes do not change the RecyclerView's own size, which lets it
        // skip relaying out itself on item updates.
        this.recyclerView.setHasFixedSize(true);
        if (this.type == 0) {
            this.gridManager = new GridLayoutManager(getActivity(), 2);
            // The lookup reads quotesAdapter, which only exists after the first page arrives;
            // before that the grid has no items to size.
            this.gridManager.setSpanSizeLookup(new PopularSpanLookup(this));
            this.recyclerView.setLayoutManager(this.gridManager);
            this.recyclerView.addOnScrollListener(new PopularGridScrollListener(this, this.gridManager));
        } else {
            this.linearManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(this.linearManager);
            this.recyclerView.addOnScrollListener(new PopularListScrollListener(this, this.linearManager));
        }
        this.retryButton.setOnClickListener(new PopularRetryClickListener(this));
        // The first request goes out at view creation, for page 1.
        loadQuotes();
        // Requesting the options menu is what lets onCreateOptionsMenu install the search item.
        setHasOptionsMenu(true);
        return v;
    }

    // Requests the next page of popular image or text quotes
    final void loadQuotes() {
        // When offline, no request is made: the error message replaces the list and the spinner is
        // hidden.
        if (this.quotesClient.isNetworkAvailable()) {
            okhttp3.RequestBody request;
            if (this.type == 0) {
                // Only the action name and page differ between the two types; the remaining fields
                // are empty.
                request = this.quotesClient.buildRequestBody("image_quotes_popular", this.page, this.quotesClient.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null);
            } else {
                request = this.quotesClient.buildRequestBody("text_quotes_popular", this.page, this.quotesClient.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null);
            }
            // The outcome is applied through PopularLoadListener's callbacks, not in this method.
            new QuoteListTask(new PopularLoadListener(this), request).execute();
            return;
        }
        showState(false, getString(R.string.err_internet_not_conn));
        this.progressBar.setVisibility(View.GONE);
    }

    final void showQuotes() {
        // Branches on adapterCreated. While it is false, a new adapter of the current type is
        // built over this.quotes and attached.
        if (this.adapterCreated) {
            (this.type == 0 ? this.quotesAdapter : this.textAdapter).notifyDataSetChanged();
        } else if (this.type == 0) {
            // Each adapter receives this.quotes, the same list that later pages are appended to.
            this.quotesAdapter = new app.quotes.adapter.LatestImagesAdapter(getActivity(), this.quotes);
            this.recyclerView.setAdapter(this.quotesAdapter);
        } else {
            this.textAdapter = new app.quotes.adapter.QuotesPagingAdapter(getActivity(), this.quotes);
            this.recyclerView.setAdapter(this.textAdapter);
        }
        // With an empty list, passing true still shows the no-quotes message.
        showState(true, getString(R.string.err_no_quotes_found));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inherited items are cleared first so the search item is not added on top of them.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // The search item shows in the bar when there is room, and its action view collapses back
        // to an icon.
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this.searchListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * A field initializer runs at construction, so this listener exists before onCreateOptionsMenu
     * reads it.
     */
    SearchView.OnQueryTextListener searchListener = new PopularSearchListener(this);

    /**
     * The "someInt" key must match the read in onCreateView(). Although called on an instance, it returns a
     * new fragment and leaves this one unchanged.
     */
    public PopularQuotesFragment newInstance(int pos) {
        PopularQuotesFragment fragment = new PopularQuotesFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", pos);
        fragment.setArguments(args);
        return fragment;
    }
}
