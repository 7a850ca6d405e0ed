/*
 * Shows a swipeable pager of quote texts from the intent's "arr" list, starting at "pos", with
 * buttons to share, copy, like and report the current quote, and a menu item that toggles it as a
 * favorite stored with the text label. position is the index of the shown quote, and the like
 * button, favorite icon, like request and report all read it; the listeners receive this activity.
 * Storage permission is requested on creation, and a refusal brings only a toast. Requests to the
 * server go through StatusTask and QuoteListTask with bodies from QuotesHelper, and their
 * callbacks get the index of the quote they concern.
 */
package com.sollelia.textonphotoeditor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;
import app.quotes.tasks.StatusTask;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class QuoteDetailsText extends AppCompatActivity {

    Toolbar toolbar;
    FloatingActionButton shareButton;
    FloatingActionButton likeButton;
    FloatingActionButton copyButton;
    FloatingActionButton reportButton;
    QuotesHelper utils;
    Boolean isPageLoaded = false;
    ProgressDialog progressDialog;
    ViewPager viewPager;
    int position;
    ArrayList<Quote> quotes;
    TextPagerAdapter pagerAdapter;
    MenuItem favMenuItem;
    final int permissionRequestCode = 102;
    BottomSheetDialog bottomSheet;
    OfflineHelper favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar_textDetails);
        toolbar.setTitle(getResources().getString(R.string.quotes));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        favorites = new OfflineHelper(this);
        utils = new QuotesHelper(this, new TextActionListener(this));
        utils.applyRtlLayout(getWindow());
        utils.applySystemUiFlags(getWindow());
        // Asked before the extras are read; the answer arrives later in
        // onRequestPermissionsResult, and creation goes on either way.
        checkStoragePermission();

        // Extras must hold "pos" and a serializable "arr" list of Quote. Both are used unchecked,
        // and pos must index into the list because updateLikeCount and fetchQuoteId read it at
        // once.
        position = getIntent().getExtras().getInt("pos");
        quotes = (ArrayList<Quote>) getIntent().getSerializableExtra("arr");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));

        shareButton = (FloatingActionButton) findViewById(R.id.button_share_text);
        copyButton = (FloatingActionButton) findViewById(R.id.button_copy_text);
        likeButton = (FloatingActionButton) findViewById(R.id.button_likeDislike_text);
        reportButton = (FloatingActionButton) findViewById(R.id.button_report_text);

        // Runs before the pager exists so the starting quote's count is shown and fetched; the
        // page listener, added after setCurrentItem, does not see the starting page.
        updateLikeCount(quotes.get(position).getLikes());
        fetchQuoteId(position);

        viewPager = (ViewPager) findViewById(R.id.view_pager_text);

        pagerAdapter = new QuoteDetailsText.TextPagerAdapter(this, quotes);
        viewPager.setAdapter(pagerAdapter);

        // Called after setAdapter, because a ViewPager with no adapter ignores setCurrentItem.
        viewPager.setCurrentItem(position, true);
        viewPager.getAdapter().notifyDataSetChanged();

        // ViewPager raises a limit below 1 to 1, so neighbour pages are still built.
        viewPager.setOffscreenPageLimit(0);

        viewPager.addOnPageChangeListener(new QuoteDetailsPageListener(this));

        shareButton.setOnClickListener(new QuoteActionClickListener( this));
        copyButton.setOnClickListener(new CopyQuoteClickListener(this));
        likeButton.setOnClickListener(new DeviceIdLikeClickListener(this));
        reportButton.setOnClickListener(new TextReportSheetClickListener(this));

    }


    /**
     * Returns nothing, so callers cannot tell whether access is held; it only starts a request
     * when the permission is missing and the platform is M or later.
     */
    public void checkStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!(permission == PackageManager.PERMISSION_GRANTED)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {

                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as refused.
                boolean granted = false;
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) granted = true;

                // A refusal shows only a toast; the screen stays open.
                if (!granted) {
                    Toast.makeText(this, getResources().getString(R.string.cannot_use_feature),
                            Toast.LENGTH_SHORT).show();

                }
            }
            break;
        }
    }


    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_imagedetails, menu);
        // Kept so updateFavIcon and toggleFavorite can change it later; both do nothing while it
        // is null.
        favMenuItem = menu.findItem(R.id.item_fav);
        updateFavIcon();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Picks the filled or plain favorite icon by whether the current quote's id is stored in
     * favorites.
     */
    final void updateFavIcon() {
        if (favMenuItem != null) {
            if (favorites.isFavorite(quotes.get(position).getId()
            )) {
                favMenuItem.setIcon(R.mipmap.ic_fav_hover);

            } else {
                favMenuItem.setIcon(R.mipmap.ic_fav);
            }
        }
    }

    /**
     * Flips whether the current quote is a favorite, storing it with the text label when it is
     * added, then shows a toast and refreshes the icon; before the menu is built it does nothing.
     */
    private void toggleFavorite() {
        if (favMenuItem != null) {
            int msgId;
            if (favorites.isFavorite(quotes.get(position).getId()
            )) {
                favorites.removeFavorite(quotes.get(position).getId());
                msgId = R.string.fav_removed;
            } else {

                favorites.addFavorite(quotes.get(position), getString(R.string.text));
                msgId = R.string.fav_added;
            }
            Toast.makeText(this, getString(msgId), Toast.LENGTH_SHORT).show();
            updateFavIcon();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.item_fav: {
                toggleFavorite();
            }
            break;
            case android.R.id.home: {
                onBackPressed();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The like or unlike choice reads the liked flag of the quote at position, while the callback
     * gets index, so both should name the same quote: "1" asks to like, "0" to unlike.
     */
    final void likeText(String deviceId, String quoteId, int index) {

        if (utils.isNetworkAvailable()) {
            String tempLike = "";
            if (quotes.get(position).isLiked())
                tempLike = "0";
            else
                tempLike = "1";

            // buildRequestBody arguments are positional; the like flag is the sixth. index goes to
            // the callback so a late reply updates the right quote.
            new StatusTask(new QuoteLikeCallback( this, index),
                    utils.buildRequestBody("get_text_like", 0, deviceId, quoteId, "", tempLike, "", "", "", "", "", "", "", "", null)).execute();

        } else {
            utils.showToast(getString(R.string.err_internet_not_conn));
        }

    }

    /**
     * Sends index to QuoteCountCallback with the reply. Offline, nothing is sent.
     */
    final void fetchQuoteId(int index) {
        if (utils.isNetworkAvailable()) {
            new QuoteListTask(new QuoteCountCallback(this, index),
                    utils.buildRequestBody("get_text_single_quotes_id", 0, utils.getDeviceId(), quotes.get(index).getId(), "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }


    /**
     * Builds a new sheet from layout_report on each call and replaces the bottomSheet field; the
     * submit button gets a TextReportClickListener holding this sheet's text field.
     */
    final void showReportSheet() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_report, null);
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(view);

        // Clears the bottom sheet container's default background, so only the inflated layout's
        // own background shows.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        bottomSheet.show();
        Button bReport = (Button) bottomSheet.findViewById(R.id.button_report_submit);
        EditText etReport = (EditText) bottomSheet.findViewById(R.id.et_report);
        TextView title = (TextView) bottomSheet.findViewById(R.id.tv_report);
        title.setText(getString(R.string.report_quote_));

        bReport.setBackground(utils.createRoundedDrawable(getResources().getColor(R.color.colorPrimary)));
        bReport.setOnClickListener(new TextReportClickListener(this, etReport));

    }


    /**
     * Reports the quote at position with the given text, typed with the text label and sent with
     * the device id as user id; TextReportResultListener shows the outcome.
     */
    public void sendReport(String reportText) {
        if (!utils.isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            return;
        }

        new StatusTask(new TextReportResultListener(this),
                utils.buildRequestBody("quotes_report", 0, "", quotes.get(position).getId(), "", "", "", getString(R.string.text), "", "", "", "", utils.getDeviceId(), reportText, null)).execute();
    }


    /**
     * likeCount is shown as the label as given. The icon follows the liked flag of the quote at
     * position, so that flag must be set before the call.
     */
    public void updateLikeCount(String likeCount) {

        likeButton.setLabelText("" + likeCount);
        if (quotes.get(position).isLiked()) {
            likeButton.setImageResource(R.mipmap.ic_like_hover);
        } else {
            likeButton.setImageResource(R.mipmap.ic_like);
        }

    }

    /**
     * Pages over the same Quote list as the activity; each page is a layout_viewpager_text layout
     * whose text view shows the quote's text.
     */
    class TextPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Quote> quotes;

        TextPagerAdapter(Context context, ArrayList<Quote> quotes) {
            this.quotes = quotes;
            this.context = context;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return quotes.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = this.inflater.inflate(R.layout.layout_viewpager_text, container, false);
            TextView textView = (TextView) itemView.findViewById(R.id.textView_quote);
            // The tag records the page index.
            textView.setTag(position);
            textView.setText(quotes.get(position).getText());

            // Inserted at child index 0; ViewPager places pages by their item position, not by
            // child order.
            container.addView(itemView, 0);

            // The returned layout is the page key that isViewFromObject compares by identity and
            // destroyItem removes.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
