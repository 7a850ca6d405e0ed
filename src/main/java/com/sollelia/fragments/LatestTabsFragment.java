/*
 * Hosts a two-page ViewPager whose children are LatestQuotesFragment instances, one per page
 * index, plus two TextViews that act as a tab bar. A tab click and a swipe both reach selectTab,
 * which only restyles the labels; the pager itself moves through setCurrentItem. The "from"
 * argument chooses the starting page. This fragment loads no data itself, and each child page does
 * its own loading.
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
 * Two-page screen. Page 0 holds image quotes and page 1 holds text quotes.
 */
public class LatestTabsFragment extends androidx.fragment.app.Fragment {
    ViewPager viewPager;
    LatestPagerAdapter pagerAdapter;
    TextView imageTab, textTab;
    CircularProgressBar progressBar;
    LinearLayout emptyContainer;
    QuotesHelper quotesHelper;
    String source = "";


    public LatestTabsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                                 final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        quotesHelper = new QuotesHelper(getActivity());

        // If reading "from" throws, source stays "" and the screen opens on page 0. It can also
        // become null, hence the check below.
        try {
            source = getArguments().getString("from");
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // A limit of 3 is more than the two pages, so both pages stay alive once created.
        viewPager.setOffscreenPageLimit(3);

        imageTab = (TextView) view.findViewById(R.id.tv_tab_image);
        textTab = (TextView) view.findViewById(R.id.tv_tab_text);

        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_cat);
        emptyContainer = (LinearLayout) view.findViewById(R.id.ll_empty);

        // The spinner and empty layout in the shared layout start hidden and the pager starts
        // visible, because nothing is fetched at this level.
        emptyContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new LatestPageChangeListener(this));

        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new LatestPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Only "text" opens page 1. Null or any other value stays on page 0.
        if (source != null) {
            if (source.equals("text")) {
                // A start on page 1 needs both calls. On page 0 neither is made, so the tabs keep
                // whatever styling the layout inflates with.
                selectTab(1);
                viewPager.setCurrentItem(1);
            }
        }

        imageTab.setOnClickListener(new ImageTabClickListener(this));

        textTab.setOnClickListener(new TextTabClickListener(this));

        return view;
    }

    /**
     * 0 highlights the image tab and any other value highlights the text tab. This only restyles
     * the tabs and does not move the pager.
     */
    void selectTab(int position) {
        if (position == 0) {
            // The selected tab gets gradient_color_1 text and the selected background, and the
            // other tab gets white text and the unselected background. The colors are resolved
            // through getActivity(), so the fragment must be attached.
            imageTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            textTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        } else {
            textTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            imageTab.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }


    /**
     * The count is fixed at 2, and each page index is passed straight to newInstance.
     */
    public class LatestPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        LatestPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int pos) {
            return new LatestQuotesFragment().newInstance(pos);

        }

        @Override
        public int getCount() {
            // This count must stay in step with the two tabs. A third page would have no tab of
            // its own, and selectTab would highlight the text tab for it.
            return 2;
        }
    }
}
