/*
 * One page of the favourites pager. onCreateView reads the view type, sets the matching layout
 * manager and hands loading to LoadFavouritesTask along with this fragment. setupAdapter and
 * showContent are package-private and read the shared quotes list and viewType, so code holding
 * this fragment can fill quotes, build the adapter, then switch between the list and the empty
 * view. The options menu adds a search box whose submit opens the search screen.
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

import app.quotes.adapter.PlainImageAdapter;
import app.quotes.adapter.QuotesAdapter;
import app.quotes.model.Quote;

import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * Shows quotes as a two-column grid or a vertical list, chosen once from the "someInt" argument;
 * setupAdapter must build the matching adapter.
 */
public class FavouriteQuotesFragment extends Fragment {

    /**
     * The single list that every adapter is built on. It is created empty in onCreateView before
     * the load starts, so adapters see what it holds when setupAdapter runs.
     */
    ArrayList<Quote> quotes;
    /**
     * Only one of the two managers is created, depending on viewType, and the other stays null.
     */
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    QuotesHelper quoteManager;
    OfflineHelper offlineHelper;
    RecyclerView recyclerView;
    CircularProgressBar progressBar;
    QuotesAdapter listAdapter;
    PlainImageAdapter gridAdapter;
    LinearLayout emptyLayout;
    TextView emptyText;
    /**
     * Also sent by FavouritesSearchListener as the "pos" extra, so the search screen learns which
     * page it came from.
     */
    int viewType;
    AppCompatButton emptyTryButton;
    /**
     * Created with the fragment, before onCreateView, so the same listener is reused each time the
     * menu is rebuilt.
     */
    SearchView.OnQueryTextListener searchListener = new FavouritesSearchListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_latest, container, false);

        offlineHelper = new OfflineHelper(getActivity());
        quoteManager = new QuotesHelper(getActivity());

        // 0 selects the grid and any other value selects the list; a missing argument also gives
        // the grid.
        viewType = getArguments().getInt("someInt", 0);

        // Created before loadQuotes, so the task never sees a null list.
        quotes = new ArrayList<>();

        progressBar = rootView.findViewById(R.id.pb_latest);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyTryButton = rootView.findViewById(R.id.btn_empty_try);
        // The retry button stays hidden here, and no click listener is attached to it in this
        // fragment.
        emptyTryButton.setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.rv_latest);
        // Item changes do not resize the RecyclerView itself, so layout can skip remeasuring it.
        recyclerView.setHasFixedSize(true);

        // For example, pager page 0 gets a two-column grid and page 1 gets a single-column list.
        if (viewType == 0) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // Loading is handed to LoadFavouritesTask, which receives this fragment.
        loadQuotes();

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

        return rootView;
    }

    private void loadQuotes() {
        new LoadFavouritesTask(this).execute();
    }

    /**
     * Uses the same viewType test as onCreateView so the adapter type matches the layout manager.
     * Each call creates a new adapter and replaces the old one.
     */
    final void setupAdapter() {

        if (viewType == 0) {
            gridAdapter = new PlainImageAdapter(getActivity(), quotes);
            recyclerView.setAdapter(gridAdapter);
        } else {
            listAdapter = new QuotesAdapter(getActivity(), quotes);
            recyclerView.setAdapter(listAdapter);
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from an earlier inflation out of this menu.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);

        // Shows in the bar when there is room, and the search view collapses back to an icon.
        menu.findItem(R.id.search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        ((SearchView) menu.findItem(R.id.search).getActionView())
                .setOnQueryTextListener(searchListener);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * The list shows only when success is true and quotes is non-empty, so a successful but empty
     * load still shows message. success must not be null, because unboxing a null Boolean throws.
     */
    void showContent(Boolean success, String message) {
        // For example, success true with 0 quotes shows message, and success false with 5 quotes
        // also shows message.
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
     * Stores the value under "someInt", the key onCreateView reads to choose grid (0) or list.
     */
    public FavouriteQuotesFragment newInstance(int someInt) {
        // Builds a separate fragment. The instance this is called on only acts as a factory and is
        // not changed.
        FavouriteQuotesFragment fragment = new FavouriteQuotesFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        fragment.setArguments(args);
        return fragment;
    }

}
