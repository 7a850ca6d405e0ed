/*
 * Like button handler for one featured item in HomeFragment's pager. It gathers the device id, the
 * item id at its stored position and the item's current liked flag, then passes all of them with
 * the position to HomeFragment.toggleLike.
 */
package com.sollelia.fragments;

import android.view.View;

class LikeClickListener implements View.OnClickListener
{
    final HomeFragment.FeaturedPagerAdapter outer;
    final int position;

    LikeClickListener(HomeFragment.FeaturedPagerAdapter outer, int position)
    {
        this.outer=outer;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // Reads the item at the position captured at creation from whatever featuredQuotes holds
        // at click time.
        String deviceId = outer.home.quotesHelper.getDeviceId();
        String itemId = outer.home.featuredQuotes.get(position).getId();
        // Passes the item's current like status along with the device and item ids.
        outer.home.toggleLike(deviceId, itemId, position, outer.home.featuredQuotes.get(position).isLiked());
    }
}
