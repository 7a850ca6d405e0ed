package com.sollelia.fragments;

import android.view.View;

class LikeClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter adapter;
    final int position;

    LikeClickListener(HomeFragment.FeaturedPagerAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // Reads the item at the position captured at creation from whatever featuredQuotes holds
        // at click time.
        String deviceId = adapter.home.quotesHelper.getDeviceId();
        String itemId = adapter.home.featuredQuotes.get(position).getId();
        // Passes the item's current like status along with the device and item ids.
        adapter.home.toggleLike(deviceId, itemId, position, adapter.home.featuredQuotes.get(position).isLiked());
    }
}
