/*
 * Pairs two TextView tabs with a two-page ViewPager of PopularQuotesFragment children. A tab click
 * calls selectTab and then setCurrentItem, while a swipe reaches selectTab through
 * PopularPageChangeListener, so either path leaves the highlight on the shown page. No argument is
 * read, and the pager starts on page 0. The tabs keep their layout styling until the first
 * selection.
 */
package com.sollelia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Two-page popular quotes pager that reuses the category layout. Nothing is fetched here, so the
 * spinner and empty layout are hidden at once.
 */
public class PopularTabsFragment extends Fragment {
    QuotesHelper quotesHelper;
    ViewPager viewPager;
    PopularPagerAdapter pagerAdapter;
    TextView imageTab;
    TextView textTab;
    CircularProgressBar progressBar;
    LinearLayout emptyLayout;

    /**
     * 0 highlights the image tab; any other value highlights the text tab. It must run while
     * attached, because the colors are read through getActivity().
     */
    void selectTab(int position) {
        // Holds whichever tab loses the highlight, so the unselected background is set once, after
        // the branch.
        TextView unselectedTab;
        if (position == 0) {
            imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            unselectedTab = textTab;
        }  else {
            textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            unselectedTab = imageTab;
        }
        unselectedTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_category, container, false);
        quotesHelper = new QuotesHelper(getActivity());
        viewPager = (ViewPager) viewRoot.findViewById(R.id.viewpager);
        // The limit of 3 exceeds the 2 pages, so both pages stay alive once they are created.
        viewPager.setOffscreenPageLimit(3);
        imageTab = (TextView) viewRoot.findViewById(R.id.tv_tab_image);
        textTab = (TextView) viewRoot.findViewById(R.id.tv_tab_text);
        progressBar = (CircularProgressBar) viewRoot.findViewById(R.id.pb_cat);
        emptyLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_empty);
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new PopularPageChangeListener(this));
        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new PopularPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        imageTab.setOnClickListener(new PopularImageTabClickListener(this));
        textTab.setOnClickListener(new PopularTextTabClickListener(this));
        return viewRoot;
    }

    /**
     * Page 0 and page 1 each get a PopularQuotesFragment, built with its position as the argument.
     */
    public class PopularPagerAdapter extends FragmentPagerAdapter {
        PopularPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // This must stay 2, because selectTab knows only two tabs and would highlight the text
            // tab for any index other than 0.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 1 becomes "someInt" = 1, so that child builds the text list
            // and sends text_quotes_popular requests.
            return new PopularQuotesFragment().newInstance(position);
        }
    }
}
