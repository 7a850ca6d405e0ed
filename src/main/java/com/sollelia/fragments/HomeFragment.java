/*
 * Builds a home screen with a featured quote carousel and four quote rows, and asks the server for
 * their data when the network is up; offline it shows an error panel with a retry button instead.
 * onCreateView first creates the empty lists, then binds the views, attaches layout managers and
 * click listeners, and only then calls loadHome. The listener classes receive this fragment and
 * reach its package-private fields and methods such as toggleLike and updateSectionVisibility.
 * updateSectionVisibility shows each section only when its list has items, and the inner
 * FeaturedPagerAdapter reads featuredQuotes directly.
 */
package com.sollelia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.quotes.adapter.HomeAdapter;
import app.quotes.adapter.QuotesListAdapter;
import app.quotes.model.Quote;
import app.quotes.tasks.QuotesLoadTask;
import app.quotes.tasks.StatusTask;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.RecyclerTapListener;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class HomeFragment extends androidx.fragment.app.Fragment {
    /**
     * Carousel of featured quotes; its page count follows featuredQuotes through
     * FeaturedPagerAdapter.
     */
    ViewPager featuredPager;
    FeaturedPagerAdapter featuredAdapter;

    LinearLayout latestContainer, featuredContainer, popularContainer,
            textContainer, topContainer, homeContainer, adViewContainer;
    FrameLayout emptyView;
    QuotesHelper quotesHelper;
    CircularProgressBar progressBar;

    RecyclerView latestRecycler, popularRecycler, topRecycler, textRecycler;
    HomeAdapter latestAdapter, popularAdapter, topAdapter;
    QuotesListAdapter textAdapter;

    /**
     * One list per home section, each matched to a container that updateSectionVisibility hides
     * while the list is empty.
     */
    ArrayList<Quote> latestQuotes, popularQuotes, featuredQuotes, topQuotes,
            textQuotes;
    TextView latestCountText, popularCountText, topCountText, textCountText;
    AppCompatButton buttonAllLatest, buttonAllPopular, buttonAllTop,
            buttonAllText;
    androidx.fragment.app.FragmentManager fragmentManager;
    OfflineHelper offlineHelper;
    /**
     * Set only on the offline path of loadHome, to the not-connected message.
     */
    String errorMessage;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container,
                false);
        offlineHelper = new OfflineHelper(getActivity());
        // QuotesHelper supplies the network check, device id, request bodies, count formatting and
        // toasts used throughout this class.
        quotesHelper = new QuotesHelper(getActivity(), new QuoteItemClickListener(this));
        fragmentManager = getFragmentManager();

        // These must exist before FeaturedPagerAdapter.getCount() reads featuredQuotes.size() and before
        // any size check in updateSectionVisibility.
        latestQuotes = new ArrayList<>();
        popularQuotes = new ArrayList<>();
        featuredQuotes = new ArrayList<>();
        topQuotes = new ArrayList<>();
        textQuotes = new ArrayList<>();

        featuredPager = (ViewPager) view.findViewById(R.id.vp_home);
        // With clipToPadding off and 100 px padding on each side, the neighbouring featured pages
        // show at both edges, with a 30 px gap between pages.
        featuredPager.setClipToPadding(false);
        featuredPager.setPadding(100, 0, 100, 0);
        featuredPager.setPageMargin(30);

        adViewContainer = (LinearLayout) view.findViewById(R.id.ll_adView);
        homeContainer = (LinearLayout) view.findViewById(R.id.ll_home);
        latestContainer = (LinearLayout) view
                .findViewById(R.id.ll_home_latest);
        featuredContainer = (LinearLayout) view
                .findViewById(R.id.ll_home_featured);
        popularContainer = (LinearLayout) view
                .findViewById(R.id.ll_home_pop);
        textContainer = (LinearLayout) view
                .findViewById(R.id.ll_home_text);
        topContainer = (LinearLayout) view
                .findViewById(R.id.ll_home_top);
        emptyView = (FrameLayout) view.findViewById(R.id.fl_empty);
        progressBar = (CircularProgressBar) view
                .findViewById(R.id.pb_home);
        latestCountText = (TextView) view
                .findViewById(R.id.tv_no_latest);
        popularCountText = (TextView) view
                .findViewById(R.id.tv_no_pop);
        topCountText = (TextView) view
                .findViewById(R.id.tv_no_top);
        textCountText = (TextView) view
                .findViewById(R.id.tv_no_text);
        buttonAllLatest = (AppCompatButton) view
                .findViewById(R.id.button_all_latest);
        buttonAllPopular = (AppCompatButton) view
                .findViewById(R.id.button_all_popular);
        buttonAllTop = (AppCompatButton) view
                .findViewById(R.id.button_all_top);
        buttonAllText = (AppCompatButton) view
                .findViewById(R.id.button_all_text);

        latestRecycler = (RecyclerView) view
                .findViewById(R.id.rv_home_latest);
        // With nested scrolling off, a row does not pass its scroll on to a nested-scrolling
        // parent; the other three rows get the same setting.
        latestRecycler.setNestedScrollingEnabled(false);
        // The latest, popular and top rows scroll horizontally, while the text row further down
        // uses the default vertical layout.
        LinearLayoutManager latestLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        latestRecycler.setLayoutManager(latestLayoutManager);

        popularRecycler = (RecyclerView) view
                .findViewById(R.id.rv_home_popular);
        popularRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager popularLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        popularRecycler.setLayoutManager(popularLayoutManager);

        topRecycler = (RecyclerView) view
                .findViewById(R.id.rv_home_top);
        topRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        topRecycler.setLayoutManager(topLayoutManager);

        textRecycler = (RecyclerView) view
                .findViewById(R.id.rv_home_text);
        textRecycler.setNestedScrollingEnabled(false);
        // Without an orientation argument, LinearLayoutManager is vertical, so text quotes stack
        // as a list.
        LinearLayoutManager textLayoutManager = new LinearLayoutManager(
                getActivity());
        textRecycler.setLayoutManager(textLayoutManager);

        LayoutInflater systemInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The error layout is added to emptyView once here; loadHome later only changes
        // emptyView's visibility.
        View errorView = systemInflater.inflate(R.layout.layout_err_internet, null);
        emptyView.addView(errorView);

        // The retry button belongs to the error layout, so it is looked up on errorView and not on
        // view.
        errorView.findViewById(R.id.btn_empty_try).setOnClickListener(new HomeRetryClickListener(this));

        // RecyclerTapListener turns touches on a row into item taps for that section's own
        // listener; the text row gets no tap listener here.
        latestRecycler.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new LatestRowClickListener(this)));

        popularRecycler.addOnItemTouchListener(
                new RecyclerTapListener(getActivity(), new PopularRowClickListener(this)));

        topRecycler.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new TopLikedRowClickListener(this)));

        buttonAllLatest.setOnClickListener(new LatestTabClickListener(this));

        buttonAllText.setOnClickListener(new LatestTextTabClickListener(this));

        buttonAllTop.setOnClickListener(new TopLikedTabClickListener(this));


        buttonAllPopular.setOnClickListener(new PopularTabClickListener(this));

        // Called last because both branches of loadHome use fields set above, such as
        // quotesHelper, emptyView and progressBar.
        loadHome();
        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        // The search item sits in the app bar when there is room, and its search field collapses
        // back into the icon when closed.
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * As a field initializer this runs at construction, so the listener already exists when the
     * menu is created.
     */
    SearchView.OnQueryTextListener queryListener = new HomeSearchListener(this);

    class FeaturedPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private LayoutInflater inflater;
        final HomeFragment home = HomeFragment.this;

        public FeaturedPagerAdapter() {
            inflater = getLayoutInflater();
        }

        // Returning POSITION_NONE makes the pager recreate every page on data change
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Reads the fragment's list at call time, so the count changes as soon as
            // featuredQuotes does, though the pager redraws only after notifyDataSetChanged.
            return featuredQuotes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.layout_viewpager_home, container,
                    false);

            RoundedImageView imageView = (RoundedImageView) view
                    .findViewById(R.id.iv_vp_home);
            LinearLayout likeContainer = (LinearLayout) view.findViewById(R.id.ll_vp_home_like);
            LinearLayout shareContainer = (LinearLayout) view.findViewById(R.id.ll_vp_home_share);
            ImageView like = (ImageView) view
                    .findViewById(R.id.iv_vp_home_like);
            TextView likes = (TextView) view
                    .findViewById(R.id.tv_home_vp_like);
            // getLikes returns text that must parse as a number, or parseDouble throws
            // NumberFormatException; formatCount then formats the parsed value for display.
            likes.setText(quotesHelper.formatCount(Double.parseDouble(featuredQuotes.get(position).getLikes())));

            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(getActivity()).load(featuredQuotes
                    .get(position).getImage());

            // The placeholder shows until Picasso has loaded the image, and into() starts the
            // request.
            request.placeholder(R.drawable.placeholder);

            request.into(imageView);

            // Hover icon when the quote's isLiked is true, plain grey icon otherwise.
            like.setImageResource(featuredQuotes.get(position).isLiked() ? R.mipmap.ic_like_grey_hover : R.mipmap.ic_like_grey);

            // Each click listener receives this adapter and the page position it was built for.
            shareContainer.setOnClickListener(new ShareClickListener(this, position));

            likeContainer.setOnClickListener(new LikeClickListener(this, position));

            imageView.setOnClickListener(new FeaturedClickListener(this, position));

            // The view must be added and also returned, because isViewFromObject(View, Object) matches pages by
            // equals on this same object.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated views themselves, and View keeps Object's identity equals, so
            // only the exact page view matches.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, once the pager drops that page.
            container.removeView((View) object);
        }
    }

    /**
     * Sends the opposite of the current like state for one quote: isLiked false sends vote "1",
     * true sends "0". isLiked must not be null, since the if unboxes it. VoteResultListener
     * receives the result along with the position. Offline, no request is sent and only a toast
     * appears.
     */
    void toggleLike(String deviceId, String quoteId, int position, Boolean isLiked) {
        if (quotesHelper.isNetworkAvailable()) {
            String vote;
            if (!isLiked) {
                vote = "1";
            } else {
                vote = "0";
            }
            StatusTask voteTask = new StatusTask(new VoteResultListener(this, position),
                    this.quotesHelper.buildRequestBody("get_image_like", 0, deviceId, quoteId, "", vote, "", "", "", "", "", "", "", "", null));
            voteTask.execute();
            // Returning here skips the not-connected toast below.
            return;
        }
        this.quotesHelper.showToast(getString(R.string.err_internet_not_conn));
    }


    /*Load Quotes*/

    final void loadHome() {
        // Online, a get_home request carrying this device's id runs through QuotesLoadTask, and
        // HomeLoadListener receives its result; this branch leaves progressBar as it is. Offline,
        // the error panel appears and the spinner hides.
        if (quotesHelper.isNetworkAvailable()) {
            QuotesLoadTask homeLoadTask = new QuotesLoadTask(new HomeLoadListener(this),
                    quotesHelper.buildRequestBody("get_home", 0, quotesHelper.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null));
            homeLoadTask.execute();
        } else {
            this.errorMessage = getString(R.string.err_internet_not_conn);
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each section shows only when its list has items: for example, an empty topQuotes and a
     * latestQuotes of five quotes hide the top row and show the latest row. All five lists must be
     * non-null, as onCreateView makes them.
     */
    final void updateSectionVisibility() {

        if (latestQuotes.size() == 0) {
            latestContainer.setVisibility(View.GONE);
        } else {
            latestContainer.setVisibility(View.VISIBLE);
        }

        if (popularQuotes.size() == 0) {
            popularContainer.setVisibility(View.GONE);
        } else {
            popularContainer.setVisibility(View.VISIBLE);
        }

        if (topQuotes.size() == 0) {
            topContainer.setVisibility(View.GONE);
        } else {
            topContainer.setVisibility(View.VISIBLE);
        }

        if (textQuotes.size() == 0) {
            textContainer.setVisibility(View.GONE);
        } else {
            textContainer.setVisibility(View.VISIBLE);
        }

        if (featuredQuotes.size() == 0) {
            featuredContainer.setVisibility(View.GONE);
        } else {
            featuredContainer.setVisibility(View.VISIBLE);
        }

    }
}
