/*
 * Hosts the favourites pager. onCreateView reuses the category layout, hides its empty view and
 * spinner, attaches the pager adapter at once, and wires tab clicks and page changes to helper
 * listeners. Those listeners hold this fragment and call selectTab and the package-private
 * viewPager, so a tap or a swipe ends with the same highlight. Each page is a
 * FavouriteQuotesFragment given its position as the grid-or-list choice.
 */
package com.sollelia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Two-tab pager (image, text) whose tab highlighting follows the current page.
 */
public class FavouritesTabsFragment extends androidx.fragment.app.Fragment {

    FavouritesPagerAdapter pagerAdapter;
    TextView imageTab;
    TextView textTab;
    /**
     * Package-private because the tab click listeners move it directly.
     */
    ViewPager viewPager;
    CircularProgressBar progressBar;
    QuotesHelper quotesClient;
    LinearLayout emptyLayout;

    /**
     * Reads colors through getActivity() with no null check, so it must only run while the
     * fragment is attached.
     */
    void selectTab(int position) {
        TextView selectedTab;
        TextView unSelectedTab;
        // Only 0 selects the image tab; any other position selects the text tab.
        if (position == 0) {
            selectedTab = this.imageTab;
            unSelectedTab = this.textTab;
        } else {
            selectedTab = this.textTab;
            unSelectedTab = this.imageTab;
        }
        // For example, at position 1 the text tab gets gradient_color_1 on the selected
        // background, and the image tab gets white on the unselected one.
        selectedTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
        unSelectedTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        selectedTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
        unSelectedTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the category screen's layout, so the same view ids serve both screens.
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        this.quotesClient = new QuotesHelper(getActivity());
        this.viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // With just two pages, a limit of 3 keeps both alive instead of recreating them on swipe.
        this.viewPager.setOffscreenPageLimit(3);
        this.imageTab = (TextView) v.findViewById(R.id.tv_tab_image);
        this.textTab = (TextView) v.findViewById(R.id.tv_tab_text);
        this.progressBar = (CircularProgressBar) v.findViewById(R.id.pb_cat);
        this.emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
        // The empty view and spinner start hidden, and nothing in this class shows them.
        this.emptyLayout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        // Shown at once, because nothing here waits for a load before showing pages.
        this.viewPager.setVisibility(View.VISIBLE);
        this.viewPager.addOnPageChangeListener(new FavouritesPageChangeListener(this));
        this.pagerAdapter = new FavouritesPagerAdapter(getChildFragmentManager());
        // Attached right away, because each page loads its own favourites.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.imageTab.setOnClickListener(new FavouritesImageTabClickListener(this));
        this.textTab.setOnClickListener(new FavouritesTextTabClickListener(this));
        // No selectTab call runs here, so the tabs keep the look the layout gives them until the
        // first tap or swipe.
        return v;
    }

    public class FavouritesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        FavouritesPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * position doubles as the view type, so 0 becomes the grid page and 1 the list page.
         */
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Each call builds a new page fragment for the given position.
            return new FavouriteQuotesFragment().newInstance(position);
        }

        @Override
        public int getCount() {
            // Must stay 2 to match the two tab views and selectTab's two branches.
            return 2;
        }
    }
}
