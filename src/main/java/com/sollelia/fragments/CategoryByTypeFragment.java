/*
 * Shows a list of categories, passed in through the fragment's arguments, as a two-column grid
 * sorted by name ignoring case, with an empty panel when the list has no items. newInstance packs
 * an int and the list into the arguments. onCreateView unpacks them, builds the grid and its touch
 * listener, then calls sortAndShow to sort, attach the adapter and set the empty state. The search
 * menu, created after the view, sends query changes to CategorySearchListener, which filters
 * through the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.RecyclerTapListener;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;
import java.util.Collections;

import app.quotes.model.CategoryItem;

public class CategoryByTypeFragment extends androidx.fragment.app.Fragment {

    app.quotes.adapter.CategoryAdapter adapter;
    RecyclerView recyclerView;
    ArrayList<CategoryItem> categories;
    QuotesHelper quotesClient;
    int type;
    LinearLayout emptyLayout;
    AppCompatButton retryButton;
    SearchView searchView;
    TextView emptyText;
    SearchView.OnQueryTextListener searchListener = new CategorySearchListener(this);

    /**
     * pos is stored under "someInt" and read back into type, and the list is read back as the
     * categories shown.
     */
    public static CategoryByTypeFragment newInstance(int pos, ArrayList<CategoryItem> categories) {
        CategoryByTypeFragment fragment = new CategoryByTypeFragment();
        Bundle args = new Bundle();
        // Keys "someInt" and "array" must match the reads in onCreateView(); list elements must be
        // Serializable for the bundle to be saved.
        args.putInt("someInt", pos);
        args.putSerializable("array", categories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cat_by_type, container, false);
        // getArguments() must be non-null here, which holds when the fragment was built through
        // newInstance; a missing "someInt" yields 0.
        this.type = getArguments().getInt("someInt", 0);
        this.categories = (ArrayList) getArguments().getSerializable("array");
        this.quotesClient = new QuotesHelper(getActivity(), new CategoryItemClickListener(this));
        this.recyclerView = (RecyclerView) v.findViewById(R.id.rv_category);
        this.adapter = new app.quotes.adapter.CategoryAdapter(getActivity(), this.categories);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(gridManager);
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.recyclerView.setHasFixedSize(true);
        // Stable ids are set before sortAndShow calls setAdapter, because RecyclerView rejects
        // this change once the adapter has registered observers.
        this.adapter.setHasStableIds(true);
        this.emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
        this.emptyText = (TextView) v.findViewById(R.id.tv_empty);
        this.retryButton = (AppCompatButton) v.findViewById(R.id.btn_empty_try);
        this.recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new CategoryListClickListener(this)));
        sortAndShow();
        setHasOptionsMenu(true);
        return v;
    }

    private void sortAndShow() {
        // Sorts the argument list in place, before the adapter is attached; for example "cherry",
        // "Apple", "banana" becomes "Apple", "banana", "cherry".
        Collections.sort(this.categories, new CategoryNameComparator(this));
        this.recyclerView.setAdapter(this.adapter);
        updateEmptyState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already in the menu, so only the search item remains and
        // repeated calls add no duplicates.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        androidx.core.view.MenuItemCompat.setShowAsAction(menu.findItem(R.id.search),
                MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // searchView stays null until this runs, and the listener that reads it is attached only
        // on the next line.
        this.searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        this.searchView.setOnQueryTextListener(this.searchListener);
    }

    private void updateEmptyState() {
        // This runs only from sortAndShow, so search filtering never changes which panel is
        // visible.
        if (this.categories.size() == 0) {
            // Retry stays hidden because the list comes from the arguments and a retry could not
            // change it.
            this.retryButton.setVisibility(View.GONE);
            this.emptyText.setText(getString(R.string.err_no_cat_found));
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Returns the index of the first category whose id parses to categoryId; with ids "5" and "9",
     * 9 gives 1, while 7 gives 0, the same as a match at index 0. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int findCategoryPosition(int categoryId) {
        int position = 0;
        for (int i = 0; i < this.categories.size(); i++) {
            if (categoryId == Integer.parseInt(this.categories.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
