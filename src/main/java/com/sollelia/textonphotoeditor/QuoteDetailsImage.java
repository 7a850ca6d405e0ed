/*
 * Shows a swipeable gallery of quote images from the intent's "arr" list, starting at "pos", with
 * buttons to save, share, like, set as wallpaper and report the current quote, and a menu item
 * that toggles it as a favorite. position is the index of the shown quote: the like button,
 * favorite icon, like request and report all read quotes.get(position), and the page and click
 * listeners receive this activity. Requests to the server go through StatusTask or QuoteListTask
 * with a body built by QuotesHelper. Their callbacks write changes back into quotes and the
 * favorites store by index.
 */
package com.sollelia.textonphotoeditor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;
import app.quotes.tasks.StatusTask;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sollelia.utils.ExtendedViewPager;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.ZoomableImageView;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class QuoteDetailsImage extends AppCompatActivity {

    Toolbar toolbar;
    FloatingActionButton saveButton;
    FloatingActionButton shareButton;
    FloatingActionButton likeButton;
    FloatingActionButton setWallButton;
    FloatingActionButton reportButton;
    BottomSheetDialog bottomSheet;

    /**
     * Request code shared by checkStoragePermission and onRequestPermissionsResult to match a
     * reply to its request.
     */
    final int permissionRequestCode = 102;

    ExtendedViewPager viewPager;
    int position;
    ArrayList<Quote> quotes;

    ProgressDialog progressDialog;
    Boolean isPageLoaded = false;

    QuotesHelper utils;

    ImagePagerAdapter pagerAdapter;

    MenuItem favMenuItem;

    OfflineHelper favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);


        toolbar = (Toolbar) findViewById(R.id.toolbar_imageDetails);
        toolbar.setTitle(getResources().getString(R.string.quotes));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));

        favorites = new OfflineHelper(this);
        utils = new QuotesHelper(this, new ActionListener(this));
        utils.applyRtlLayout(getWindow());
        utils.applySystemUiFlags(getWindow());


        // Extras must hold "pos" and a serializable "arr" list of Quote. Both are used unchecked,
        // and pos must index into the list because updateLikeCount and fetchQuoteId read it at
        // once.
        position = getIntent().getExtras().getInt("pos");
        quotes = (ArrayList<Quote>) getIntent().getSerializableExtra("arr");


        saveButton = (FloatingActionButton) findViewById(R.id.button_save);
        shareButton = (FloatingActionButton) findViewById(R.id.button_share_image);
        likeButton = (FloatingActionButton) findViewById(R.id.button_likeDislike);
        setWallButton = (FloatingActionButton) findViewById(R.id.button_setwall);
        reportButton = (FloatingActionButton) findViewById(R.id.button_report);

        // Runs before the pager is set up so the like button shows the starting quote's count and
        // that quote is fetched; the page listener is added after setCurrentItem and does not see
        // the starting page.
        updateLikeCount(quotes.get(position).getLikes());
        fetchQuoteId(position);

        viewPager = (ExtendedViewPager) findViewById(R.id.view_pager_extended);

        pagerAdapter = new ImagePagerAdapter(this, quotes);
        viewPager.setAdapter(pagerAdapter);

        // Called after setAdapter, because a ViewPager with no adapter ignores setCurrentItem.
        viewPager.setCurrentItem(position, true);
        viewPager.getAdapter().notifyDataSetChanged();

        // ViewPager raises a limit below 1 to 1, so neighbour pages are still built.
        viewPager.setOffscreenPageLimit(0);

        viewPager.addOnPageChangeListener(new QuoteImagePageChangeListener(this));
        setWallButton.setOnClickListener(new SetWallClickListener(this));
        saveButton.setOnClickListener(new SaveImageClickListener(this));
        shareButton.setOnClickListener(new ShareImageClickListener(this));
        likeButton.setOnClickListener(new LikeClickListener(this));
        reportButton.setOnClickListener(new ImageReportSheetClickListener(this));


    }


    /**
     * Returns true when write access to external storage is granted, or when the platform is below
     * M and grants it at install. Otherwise it starts a permission request and returns false, so
     * the action has to be started again after the user answers.
     */
    public Boolean checkStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_imagedetails, menu);
        // Kept so updateFavIcon and toggleFavorite can change it later; both do nothing until the
        // menu exists and this is non-null.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
            }
        }
    }


    /**
     * liked is the current liked state, and the request asks for the opposite: "1" to like, "0"
     * to unlike. index goes to the callback so a late reply updates the tapped quote. A null liked
     * throws on unboxing.
     */
    private void likeQuote(String deviceId, String quoteId, int index, Boolean liked) {

        if (utils.isNetworkAvailable()) {
            String tempLike = "";
            if (!liked)
                tempLike = "1";
            else
                tempLike = "0";

            // buildRequestBody arguments are positional; the like flag must stay in the sixth slot.
            new StatusTask(new ImageLikeCallback(this, index),
                    utils.buildRequestBody("get_image_like", 0, deviceId, quoteId, "", tempLike, "", "", "", "", "", "", "", "", null)).execute();

        } else {
            utils.showToast(getString(R.string.err_internet_not_conn));
        }

    }

    /**
     * Requests the quote at index from the server. On a matching reply, SingleQuoteCallback adds
     * one to that quote's view count.
     */
    final void fetchQuoteId(int index) {
        // Offline, no request is sent and the view count stays as it was.
        if (utils.isNetworkAvailable()) {
            new QuoteListTask(new SingleQuoteCallback(this, index),
                    utils.buildRequestBody("get_image_single_quotes_id", 0, utils.getDeviceId(), quotes.get(index).getId(), "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }

    /**
     * Flips whether the current quote is a favorite, storing it with the image label when it is
     * added, then shows a toast and refreshes the icon. Before the menu is built it does nothing.
     */
    private void toggleFavorite() {
        if (favMenuItem != null) {
            int msgId;
            if (favorites.isFavorite(quotes.get(position).getId()
            )) {
                favorites.removeFavorite(quotes.get(position).getId());
                msgId = R.string.fav_removed;
            } else {

                    favorites.addFavorite(quotes.get(position), getString(R.string.image));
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
     * Sends a like or unlike for the quote on screen, chosen by its current liked flag; the
     * request and its callback both use position as it is at tap time.
     */
    final void onLikeClick() {
        if (utils.isNetworkAvailable()) {

            String device_id = utils.getDeviceId();
            Log.e("device id:", device_id);

            likeQuote(device_id, quotes.get(position).getId(), position, quotes.get(position).isLiked());

        } else {
            Toast.makeText(this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Builds a new sheet from layout_report on each call and replaces the bottomSheet field; the
     * submit button gets a ReportClickListener holding this sheet's text field.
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

        // The submit button gets a rounded background in the primary color from the helper.
        bReport.setBackground(utils.createRoundedDrawable(getResources().getColor(R.color.colorPrimary)));

        bReport.setOnClickListener(new ReportClickListener(this, etReport));

    }

    /**
     * Reports the quote at position with the given text, typed with the image label and sent with
     * the device id as user id; ReportResultListener shows the outcome.
     */
    public void sendReport(String reportText) {
        if (!utils.isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            return;
        }

        new StatusTask(new ReportResultListener(this),
                utils.buildRequestBody("quotes_report", 0, "", quotes.get(position).getId(), "", "", "", getString(R.string.image), "", "", "", "", utils.getDeviceId(), reportText, null)).execute();
    }


    /**
     * likeCount is shown as the label as given. The icon follows the liked flag of the quote at
     * position, so that flag must be set before the call, as ImageLikeCallback does.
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
     * Pages over the same Quote list as the activity, loading each quote's image into a new
     * zoomable image view; each page is keyed by its inflated layout.
     */
    class ImagePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Quote> quotes;

        ImagePagerAdapter(Context context, ArrayList<Quote> quotes) {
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

            View itemView = this.inflater.inflate(R.layout.layout_viewpager, container, false);
            ImageView imageView =  new ZoomableImageView(container.getContext());
            // The tag records the page index.
            imageView.setTag(position);
            // Picasso loads getImage as given; the placeholder shows until the image arrives, and
            // QuoteDetailsImageCallback, which gets this adapter, is told whether the load
            // succeeded or failed.
            RequestCreator load = Picasso.with(QuoteDetailsImage.this).load(quotes.get(position).getImage());
            load.placeholder(R.drawable.placeholder);
            load.into(imageView, new QuoteDetailsImageCallback(this));


            ((ViewGroup) itemView).addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(itemView);
            // The returned layout, which holds the image view, is the key that isViewFromObject
            // compares by identity, and destroyItem removes it with its image.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
