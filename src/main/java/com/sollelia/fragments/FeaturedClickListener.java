package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

class FeaturedClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter adapter;
    final int position;

    FeaturedClickListener(HomeFragment.FeaturedPagerAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Same as ShareClickListener but with the featured label. The position is fixed at
        // creation.
        adapter.home.quotesHelper.showInterstitialAdJ(position, adapter.home.getString(R.string.featured));
    }
}
