/*
 * Searches quotes for the text in the "search" extra. It keeps two recycler views, an image grid
 * and a text list, and shows the one that matches position. onCreate gives each view its own
 * layout manager and paging listener, then calls loadQuotes. loadQuotes posts a search request for
 * the current page, and the results go to a callback that holds this activity. The menu's filter
 * item opens a type chooser dialog. Its select button is handed both radio buttons and the dialog.
 * showQuotes and showEmptyState follow the category screen but toggle the view that matches
 * position.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.adapter.LatestImagesAdapter;
import app.quotes.adapter.QuotesPagingAdapter;
import app.quotes.tasks.QuoteListTask;
import app.quotes.model.Quote;

public class SearchQuotes extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView textRecyclerView;
    RecyclerView imageRecyclerView;
    com.sollelia.utils.QuotesHelper appUtils;
    CircularProgressBar progressBar;
    LinearLayout emptyLayout;
    TextView emptyText;
    AppCompatButton tryButton;
    Boolean isAdapterCreated = false;
    Boolean isDataLoaded = false;
    /**
     * 0 means image quotes in imageRecyclerView; any other value means text quotes in
     * textRecyclerView. It is read from the "pos" extra and defaults to 0.
     */
    int position = 0;
    int page = 1;
    String searchText;
    ArrayList<Quote> quotes;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    LatestImagesAdapter imageAdapter;
    QuotesPagingAdapter textAdapter;
    SearchView.OnQueryTextListener queryListener = new SearchQueryListener(this);

    /**
     * On success, only the view for the current mode is made visible. On error, both views are
     * hidden so the empty panel stands alone.
     */
    void showEmptyState(Boolean isConnected, String errorMessage) {
        if (isConnected && (quotes.size() > 0)) {
            emptyLayout.setVisibility(View.GONE);
            if (position == 0) {
                imageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                textRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyText.setText(errorMessage);
            emptyLayout.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.GONE);
            textRecyclerView.setVisibility(View.GONE);
        }
    }

    void loadQuotes() {
        if (appUtils.isNetworkAvailable()) {
            okhttp3.RequestBody requestModel;

            if (position == 0) {
                // The query text goes in the fifth argument, next to page and device id, and the
                // action name picks image or text search.
                requestModel = appUtils.buildRequestBody("search_image_quotes", page, appUtils.getDeviceId(), "", searchText, "", "", "", "", "", "", "", "", "", null);
            } else {
                requestModel = appUtils.buildRequestBody("search_text_quotes", page, appUtils.getDeviceId(), "", searchText, "", "", "", "", "", "", "", "", "", null);
            }

            new QuoteListTask(new SearchResultCallback(SearchQuotes.this), requestModel).execute();
        } else {
            // No request is started, so the spinner is hidden here rather than by a callback.
            showEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a title-less chooser dialog whose radio buttons are preselected from position.
     * Position 0 checks image and 1 checks text; any other value checks neither.
     */
    private void showFilterDialog() {
        final Dialog typeDialog = new Dialog(SearchQuotes.this);
        typeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        typeDialog.setContentView(R.layout.layout_quote_chooser);

        ImageView closeImage = typeDialog.findViewById(R.id.iv_rate_close);
        RadioButton imageQuote = typeDialog.findViewById(R.id.rb_image);
        RadioButton textQuote = typeDialog.findViewById(R.id.rb_text);
        Button selectButton = (AppCompatButton) typeDialog.findViewById(R.id.button_select_type);

        // Reflects the current mode so the dialog opens on what is already shown.
        if (position == 0) {
            imageQuote.setChecked(true);
        } else if (position == 1) {
            textQuote.setChecked(true);
        }

        closeImage.setOnClickListener(new DialogDismissClickListener(this, typeDialog));
        selectButton.setOnClickListener(new TypeFilterClickListener(this, imageQuote, textQuote, typeDialog));

        // A transparent window background lets the layout's own shape show. The width is set to
        // full screen after show(), with the height left to the content.
        typeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        typeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        typeDialog.show();
        typeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    void showQuotes() {
        // The first call builds the adapter for the active mode on its own view. Later calls
        // refresh that adapter, which already shares the quotes list.
        if (!isAdapterCreated) {
            if (position == 0) {
                imageAdapter = new LatestImagesAdapter(SearchQuotes.this, quotes);
                imageRecyclerView.setAdapter(imageAdapter);
            } else {
                textAdapter = new QuotesPagingAdapter(SearchQuotes.this, quotes);
                textRecyclerView.setAdapter(textAdapter);
            }
        } else {
            if (position == 0) {
                imageAdapter.notifyDataSetChanged();
            } else {
                textAdapter.notifyDataSetChanged();
            }
        }
        // Passing true leaves the outcome to whether quotes is empty, so an empty result shows the
        // "no quotes found" text.
        showEmptyState(true, getString(R.string.err_no_quotes_found));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // getStringExtra returns null when "search" is absent, and that value is used as both the
        // title and the query.
        searchText = getIntent().getStringExtra("search");
        position = getIntent().getIntExtra("pos", 0);

        toolbar = findViewById(R.id.tb_search);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(searchText);

        appUtils = new com.sollelia.utils.QuotesHelper(this);
        appUtils.applyRtlLayout(getWindow());
        appUtils.applySystemUiFlags(getWindow());

        quotes = new ArrayList<>();

        progressBar = findViewById(R.id.pb_search);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        tryButton = findViewById(R.id.btn_empty_try);

        imageRecyclerView = findViewById(R.id.rv_search_image);
        imageRecyclerView.setHasFixedSize(true);

        textRecyclerView = findViewById(R.id.rv_search_text);
        textRecyclerView.setHasFixedSize(true);

        LinearLayout linearLayout = findViewById(R.id.ll_adView);

        // Both views get their layout manager and paging listener here, whichever mode is active,
        // so each one pages through its own scroll events.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new SearchQuotesSpanSizeLookup(this));

        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.addOnScrollListener(new SearchQuotesPagingListener(this, gridLayoutManager));

        linearLayoutManager = new LinearLayoutManager(this);

        textRecyclerView.setLayoutManager(linearLayoutManager);
        textRecyclerView.addOnScrollListener(new SearchQuotesPageListener(this, linearLayoutManager));

        // The retry handler is given this activity so it can act on its state.
        tryButton.setOnClickListener(new SearchQuotesClickListener(this));

        loadQuotes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);

        // The filter item is shown on this screen only, since it switches between image and text
        // results.
        menu.findItem(R.id.menu_filter).setVisible(true);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(queryListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_filter) {
            // Opens the image/text chooser built above.
            showFilterDialog();
        }

        return super.onOptionsItemSelected(item);
    }
}
