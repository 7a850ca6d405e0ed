/*
 * Shows a swipeable full-screen gallery of local image files whose paths come in the launching
 * intent under "array", opening at index "pos". The pager adapter holds the same list object as
 * the activity's quotes field, so removeItem changes both, and every page is then rebuilt. The
 * share, set-as and delete buttons and the page listener each receive this activity.
 */
package com.sollelia.textonphotoeditor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.sollelia.utils.ExtendedViewPager;
import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.ZoomableImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class MyCollectionDetail extends AppCompatActivity {

    ImagePagerAdapter pagerAdapter;
    ExtendedViewPager viewPager;
    int position;
    ArrayList<String> quotes;
    FloatingActionButton setAsButton;
    FloatingActionButton shareButton;
    FloatingActionButton deleteButton;
    QuotesHelper utils;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoll_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar_mycoll_details);
        toolbar.setTitle(getResources().getString(R.string.quotes));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        utils = new QuotesHelper(this);
        utils.applyRtlLayout(getWindow());
        utils.applySystemUiFlags(getWindow());

        // Both extras must be present: getExtras() and the list are used without null checks, and
        // pos must be a valid index into the list.
        position = getIntent().getExtras().getInt("pos");
        quotes = new ArrayList<>();
        quotes = getIntent().getExtras().getStringArrayList("array");

        setAsButton = (FloatingActionButton) findViewById(R.id.button_mycoll_setas);
        shareButton = (FloatingActionButton) findViewById(R.id.button_mycoll_share);
        deleteButton = (FloatingActionButton) findViewById(R.id.button_mycoll_delete);

        viewPager = (ExtendedViewPager) findViewById(R.id.vp_mycoll);

        // The adapter gets the list object itself, not a copy, so a removal through removeItem is
        // seen through quotes too.
        pagerAdapter = new ImagePagerAdapter(this, quotes);
        viewPager.setAdapter(pagerAdapter);

        // Called after setAdapter, because a ViewPager with no adapter ignores setCurrentItem.
        viewPager.setCurrentItem(position, true);
        viewPager.getAdapter().notifyDataSetChanged();

        // ViewPager raises a limit below 1 to 1, so one neighbour page on each side is still
        // built.
        viewPager.setOffscreenPageLimit(0);

        // Added after setCurrentItem, so the listener does not see the starting page.
        viewPager.addOnPageChangeListener(new MyCollectionDetailPageListener(this));

        shareButton.setOnClickListener(new CollectionShareClickListener(this));
        setAsButton.setOnClickListener(new SetWallpaperClickListener(this));
        deleteButton.setOnClickListener(new DeleteConfirmClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up in the toolbar acts like Back and closes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    class ImagePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> items;

        ImagePagerAdapter(Context context, ArrayList<String> items) {
            this.items = items;
            this.context = context;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated layout that holds the zoomable image view, so identity
            // comparison finds its page.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // After removeItem calls notifyDataSetChanged, every page is destroyed and rebuilt, so
            // no page keeps showing a removed file.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is a fresh layout_viewpager layout with a new zoomable image view added to
            // fill it; the tag records the page index.
            View itemView = this.inflater.inflate(R.layout.layout_viewpager, container, false);
            ImageView imageView =  new ZoomableImageView(container.getContext());
            imageView.setTag(position);
            RequestCreator request = Picasso.with(MyCollectionDetail.this).load("file://" + items.get(position));
            request.placeholder(R.drawable.placeholder);
            request.into(imageView);


            ((ViewGroup) itemView).addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the layout that instantiateItem returned as the page key.
            container.removeView((View) object);
        }

        void removeItem(int position) {

            // Removing the last item finishes the activity, but the removal and refresh below
            // still run, so the pager is empty until the screen closes.
            if (items.size() == 1) {
                finish();
            }
            // position must be a valid index; later items shift down by one, so removing 2 of 5
            // leaves 4 items with the old item 3 now at 2.
            items.remove(position);

            notifyDataSetChanged();

        }


    }

}
