package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

class FeaturedClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter outer;
    final int position;

    FeaturedClickListener(HomeFragment.FeaturedPagerAdapter outer, int position)
    {
        this.outer=outer;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Same as ShareClickListener but with the featured label. The position is fixed at
        // creation.
        outer.home.quotesHelper.showInterstitialAdJ(position, outer.home.getString(R.string.featured));
    }
}
