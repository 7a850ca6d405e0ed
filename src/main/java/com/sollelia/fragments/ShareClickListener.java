package com.sollelia.fragments;

import android.view.View;

import com.textonphoto.quotes.photo.maker.R;

class ShareClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter outer;
    final int position;

    ShareClickListener(HomeFragment.FeaturedPagerAdapter outer, int position)
    {
        this.outer=outer;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when this listener was created, not re-read at click
        // time.
        outer.home.quotesHelper.showInterstitialAdJ(position, outer.home.getString(R.string.share));
    }
}
