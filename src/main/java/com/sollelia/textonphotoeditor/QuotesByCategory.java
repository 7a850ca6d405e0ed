/*
 * Lists the quotes of one category, fetched page by page from a server. They show as a two-column
 * image grid or as a vertical text list, chosen by the "pos" extra. onCreate reads the extras,
 * wires the views, layout manager and scroll listener, then calls loadQuotes. loadQuotes builds a
 * request for the current page and hands the results to a callback that holds this activity.
 * showQuotes builds the adapter over the shared quotes list or refreshes it, and showEmptyState
 * swaps the list for an error panel. Fields such as page, quotes and the flags are
 * package-visible, so the helper listener and callback classes given this activity can reach them.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.adapter.LatestImagesAdapter;
import app.quotes.adapter.QuotesPagingAdapter;
import app.quotes.tasks.QuoteListTask;
import app.quotes.model.Quote;

public class QuotesByCategory extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    com.sollelia.utils.QuotesHelper appUtils;
    CircularProgressBar progressBar;
    LinearLayout emptyLayout;
    TextView emptyText;
    AppCompatButton tryButton;
    String categoryId;
    /**
     * Read by showQuotes: false means an adapter must still be built over quotes, true means only
     * a refresh is needed.
     */
    Boolean isAdapterCreated = false;
    Boolean isDataLoaded = false;
    /**
     * Page number sent with every request in loadQuotes, starting at 1 for the first page.
     */
    int page = 1;
    /**
     * Both adapters are built over this same list, so adding items to it and notifying the adapter
     * is enough to show more.
     */
    ArrayList<Quote> quotes;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    LatestImagesAdapter imageAdapter;
    QuotesPagingAdapter textAdapter;
    String categoryName;
    // 0 lists image quotes, any other value lists text quotes
    int position = 0;
    SearchView.OnQueryTextListener queryListener = new QuotesByCategorySearchListener(this);

    /**
     * The list shows only when connected and quotes holds at least one item. Otherwise
     * errorMessage fills the empty panel. For example, showQuotes passes true with an empty list,
     * so the "no quotes found" text appears.
     */
    void showEmptyState(Boolean isConnected, String errorMessage) {
        if (isConnected && (quotes.size() > 0)) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(errorMessage);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    void loadQuotes() {
        if (appUtils.isNetworkAvailable()) {
            okhttp3.RequestBody requestModel;

            // The action name picks image or text quotes. The device id, page and categoryId go in
            // fixed argument slots, with the rest left empty.
            if (position == 0) {
                requestModel = appUtils.buildRequestBody("get_image_quotes_cat_id", page, appUtils.getDeviceId(), "", "", "", categoryId, "", "", "", "", "", "", "", null);
            } else {
                requestModel = appUtils.buildRequestBody("get_text_quotes_cat_id", page, appUtils.getDeviceId(), "", "", "", categoryId, "", "", "", "", "", "", "", null);
            }

            // Results are delivered to QuotesByCategoryLoadCallback, which is handed this activity.
            new QuoteListTask(new QuotesByCategoryLoadCallback(QuotesByCategory.this), requestModel).execute();
        } else {
            // No request is started here, so the spinner is hidden at once since no result will
            // come back to hide it.
            showEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    void showQuotes() {

        // The first call builds the adapter for the current mode over quotes. Later calls only
        // notify it, because it already references the same list.
        if (!isAdapterCreated) {
            if (position == 0) {
                imageAdapter = new LatestImagesAdapter(QuotesByCategory.this, quotes);
                recyclerView.setAdapter(imageAdapter);
            } else {
                textAdapter = new QuotesPagingAdapter(QuotesByCategory.this, quotes);
                recyclerView.setAdapter(textAdapter);
            }
        } else {
            if (position == 0) {
                imageAdapter.notifyDataSetChanged();
            } else {
                textAdapter.notifyDataSetChanged();
            }
        }

        // Passing true leaves the outcome to whether quotes is empty.
        showEmptyState(true, getString(R.string.err_no_quotes_found));
    }

    @Override
    public void onBackPressed() {
        // When opened from the home screen, back goes to MainActivity with tab "0" selected. The
        // flag is cleared so that later back presses take the normal path.
        if (AppConfig.isFromHome) {
            AppConfig.isFromHome = false;
            AppConfig.selectedTab = "0";
            startActivity(new Intent(QuotesByCategory.this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_by_cat);

        // getExtras() is dereferenced directly, so the launching intent must carry extras, with
        // pos, cid and cname expected.
        position = getIntent().getExtras().getInt("pos");
        categoryId = getIntent().getExtras().getString("cid");
        categoryName = getIntent().getExtras().getString("cname");

        // Keeps the toolbar title non-null when no name was passed.
        if (categoryName == null) {
            categoryName = "";
        }

        toolbar = findViewById(R.id.tb_quotes_by_cat);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(categoryName);

        appUtils = new com.sollelia.utils.QuotesHelper(this);
        appUtils.applyRtlLayout(getWindow());
        appUtils.applySystemUiFlags(getWindow());

        quotes = new ArrayList<>();

        progressBar = findViewById(R.id.pb_quote_by_cat);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        tryButton = findViewById(R.id.btn_empty_try);

        recyclerView = findViewById(R.id.rv_quote_by_cat);
        recyclerView.setHasFixedSize(true);

        LinearLayout linearLayout = findViewById(R.id.ll_adView);

        // Image mode gets a two-span grid with a span lookup and a paging scroll listener. Text
        // mode gets a single-column list with its own paging listener. Only the manager for the
        // active mode is created, so the other field stays null.
        if (position == 0) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new QuotesSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new QuotesByCategoryPagingListener(this, gridLayoutManager));
        } else {
            linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new QuotesByCategoryPageListener(this, linearLayoutManager));
        }

        // The retry handler is given this activity so it can act on its state.
        tryButton.setOnClickListener(new QuotesByCategoryRetryClickListener(this));

        loadQuotes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);

        // The filter item is hidden on this screen, while the search screen shows it.
        menu.findItem(R.id.menu_filter).setVisible(false);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(queryListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar arrow goes through onBackPressed so that the isFromHome handling applies to
        // it too.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
