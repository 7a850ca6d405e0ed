/*
 * Lists the latest text quotes page by page for copying. loadQuotes checks the network and sends a
 * "text_quotes_latest" request for the current page and device id. CopyTextLoadCallback receives
 * the reply for this activity. showQuotes then builds or refreshes the adapter over the shared
 * quotes list. showResult switches between the list and an empty/error panel. The paging scroll
 * listener and the retry button both hold this activity so they can call back into it.
 */
package com.sollelia.textonphotoeditor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.adapter.CopyQuotesAdapter;
import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;

import com.sollelia.utils.QuotesHelper;

import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class CopyTextActivity extends AppCompatActivity {

    CircularProgressBar progressBar;
    LinearLayout emptyLayout;
    TextView emptyText;
    AppCompatButton retryButton;
    Boolean isLoaded = false;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CopyQuotesAdapter adapter;
    Boolean adapterReady = false;
    int page = 1;
    ArrayList<Quote> quotes;
    QuotesHelper utils;

    /**
     * The list is shown only when result is true and quotes is non-empty. For example, a
     * successful load that returned nothing still shows the message on the empty panel.
     */
    void showResult(Boolean result, String message) {

        if (result && quotes.size() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setText(message);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }

    }

    final void loadQuotes() {

        if (this.utils.isNetworkAvailable()) {
            // page starts at 1 and is sent as is. The device id goes in the third argument, and
            // every other text field is empty.
            okhttp3.RequestBody request = this.utils.buildRequestBody("text_quotes_latest", this.page, this.utils.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null);
            new QuoteListTask(new CopyTextLoadCallback(this), request).execute();
        } else {
            this.showResult(false, this.getString(R.string.err_internet_not_conn));
            this.progressBar.setVisibility(View.GONE);
        }

    }

    final void showQuotes() {
        // First load creates the adapter, later pages only refresh it
        if (!this.adapterReady) {
            this.adapter = new CopyQuotesAdapter(CopyTextActivity.this, this.quotes);
            this.recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }

        // Passing true means the "no quotes found" message appears only when the list is still
        // empty after loading.
        this.showResult(true, this.getString(R.string.err_no_quotes_found));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_copy_text);
        this.utils = new QuotesHelper(this);
        // quotes must exist before loading starts, because showResult and the adapter both read
        // it.
        this.quotes = new ArrayList<>();
        this.progressBar = this.findViewById(R.id.pb_latest);
        this.emptyLayout = this.findViewById(R.id.ll_empty);
        this.emptyText = this.findViewById(R.id.tv_empty);
        this.retryButton = this.findViewById(R.id.btn_empty_try);
        this.recyclerView = this.findViewById(R.id.rv_latest);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addOnScrollListener(new CopyTextPagingListener(this, this.layoutManager));
        this.retryButton.setOnClickListener(new CopyTextRetryClickListener(this));
        this.loadQuotes();
    }
}
