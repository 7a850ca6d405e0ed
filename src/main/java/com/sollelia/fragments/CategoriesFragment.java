/*
 * Builds the category screen. onCreateView finds the views, wires tab clicks, page changes and the
 * retry button to helper listeners, creates the pager adapter and starts loadCategories. The
 * request runs on CategoryListTask, whose callback is given this fragment and so can reach the
 * shared lists, emptyMessage and setLoaded as package-private members. selectTab keeps the tab
 * highlight in step with the pager.
 */
package com.sollelia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quotes.model.CategoryItem;
import okhttp3.RequestBody;
import app.quotes.tasks.CategoryListTask;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * Image and text category tabs. Both lists come from a single "get_cat_list" request and are
 * handed to the pages.
 */
public class CategoriesFragment extends Fragment {

    QuotesHelper quotesHelper;

    ViewPager viewPager;
    CategoryPagerAdapter pagerAdapter;
    TextView imageTab;
    TextView textTab;
    /**
     * getItem reads these fields when a page is created, so each page gets whatever list the field
     * holds at that moment.
     */
    ArrayList<CategoryItem> imageCategories;
    ArrayList<CategoryItem> textCategories;
    CircularProgressBar progressBar;
    AppCompatButton retryButton;
    LinearLayout emptyLayout;
    TextView emptyText;
    /**
     * Read only by setLoaded(false), so it must be set before that call for the empty view to show
     * a message.
     */
    String emptyMessage;

    /**
     * Does nothing while detached, because the colors are read through getActivity(). 0 selects
     * images; any other value selects text.
     */
    void selectTab(int position) {
        if (getActivity() != null) {
            TextView unselectedTab;
            // For example, selectTab(1) from a page change paints the text tab gradient_color_1 on
            // the selected background, and the image tab white on the unselected one.
            if (position == 0) {
                imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
                this.textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
                unselectedTab = this.textTab;
            } else {
                this.textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
                imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                this.textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
                unselectedTab = imageTab;
            }
            // Shared by both branches: the other tab always gets the unselected background.
            unselectedTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }

    /**
     * Two fixed pages. FragmentPagerAdapter calls getItem only when the fragment manager does not
     * already hold that page.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Must match the two tabs and the two lists that getItem chooses from.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gets textCategories; every other position gets imageCategories.
            return CategoryByTypeFragment.newInstance(position, position == 1 ? textCategories : imageCategories);
        }
    }

    /**
     * true shows the pager; false shows emptyMessage in the empty layout and hides the pager.
     */
    void setLoaded(Boolean loaded) {
        // loaded is a boxed Boolean, so passing null throws on unboxing here.
        if (loaded) {
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(emptyMessage);
            emptyLayout.setVisibility( View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }
    /**
     * Without a network connection nothing is sent, and the views keep whatever state they had.
     */
    final void loadCategories() {
        if(quotesHelper.isNetworkAvailable()) {
            // Only the action name "get_cat_list" carries meaning here. The zero, the empty
            // strings and the null fill buildRequestBody's other fixed parameters.
            RequestBody request = quotesHelper.buildRequestBody("get_cat_list", 0 ,"", "", "", "", "", "", "", "", "", "", "", "",null);
            CategoryLoadCallback categoryLoadCallback = new CategoryLoadCallback(this);
            // A new task and callback are made on every call, because an AsyncTask instance can be
            // executed only once.
            new CategoryListTask(categoryLoadCallback, request).execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_category, container, false);
        quotesHelper = new QuotesHelper(getActivity());
        // The lists exist before the pager adapter and loadCategories, so both getItem and the
        // load callback find non-null lists.
        imageCategories = new ArrayList<>();
        textCategories = new ArrayList<>();
        viewPager = (ViewPager) viewRoot.findViewById(R.id.viewpager);
        // A limit of 3 keeps both pages alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        imageTab = (TextView) viewRoot.findViewById(R.id.tv_tab_image);
        textTab = (TextView) viewRoot.findViewById(R.id.tv_tab_text);
        progressBar = (CircularProgressBar) viewRoot.findViewById(R.id.pb_cat);
        emptyLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_empty);
        emptyText = (TextView) viewRoot.findViewById(R.id.tv_empty);
        retryButton = (AppCompatButton) viewRoot.findViewById(R.id.btn_empty_try);
        retryButton.setOnClickListener(new CategoryRetryClickListener(this));
        viewPager.addOnPageChangeListener(new CategoryPageChangeListener(this));
        // Not attached here. CategoryLoadCallback attaches it once the lists are filled.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        imageTab.setOnClickListener(new CategoryImageTabClickListener(this));
        textTab.setOnClickListener(new CategoryTextTabClickListener(this));
        // Runs last, after every view and listener exists, so the task's callback finds them all
        // in place.
        loadCategories();
        return viewRoot;
    }
}
