package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

class ShareClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter adapter;
    final int position;

    ShareClickListener(HomeFragment.FeaturedPagerAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when this listener was created, not re-read at click
        // time.
        adapter.home.quotesHelper.showInterstitialAdJ(position, adapter.home.getString(R.string.share));
    }
}
