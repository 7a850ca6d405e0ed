/*
 * An activity with two swipeable pages and two text views that act as tabs. onCreate finds the
 * views, hides the empty and progress views, and attaches a two-page adapter. It also attaches a
 * page-change listener and two tab click listeners, each given this activity. updateTabSelection
 * recolours both tabs for a page index.
 */
package com.sollelia.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class FragmentMyColl extends androidx.appcompat.app.AppCompatActivity
{
    TextView imageTab, textTab;
    CircularProgressBar progressBar;
    LinearLayout emptyView;
    ViewPager viewPager;

    MyCollectionPagerAdapter pagerAdapter;
    QuotesHelper utils;

    /**
     * Position 0 marks the image tab as selected. Any other position, not only 1, marks the text
     * tab as selected. onCreate must have set both tab fields before this runs.
     */
    final void updateTabSelection(int position)
    {
        if(position == 0)
        {
            imageTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gradient_color_1));
            textTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
        else
        {
            textTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gradient_color_1));
            imageTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category);

        utils = new QuotesHelper(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to three pages on each side alive, more than the two the adapter has, so
        // neither page is destroyed while swiping between them.
        viewPager.setOffscreenPageLimit(3);

        imageTab = (TextView) findViewById(R.id.tv_tab_image);
        textTab = (TextView) findViewById(R.id.tv_tab_text);
        progressBar = (CircularProgressBar) findViewById(R.id.pb_cat);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);

        imageTab.setText(getString(R.string.my_quotes));
        textTab.setText(getString(R.string.saved));

        // There is no loading phase here: the empty view and progress bar are hidden and the pager
        // is shown at once.
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new FragmentMyCollPageListener(this));

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        this.pagerAdapter = new MyCollectionPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);

        imageTab.setOnClickListener(new MyCollImageTabClickListener(this));
        textTab.setOnClickListener(new MyCollTextTabClickListener(this));

    }


    public class MyCollectionPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {


        MyCollectionPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position)
        {
            // newInstance is called on a throwaway MyCollectionFragment. The page position, 0 or
            // 1, is passed through so each page matches its tab.
            return new MyCollectionFragment().newInstance((position));
        }

        @Override
        public int getCount()
        {
            // Fixed at two pages, matching the two tabs that updateTabSelection treats as position
            // 0 and any other position.
            return 2;
        }
    }
}
