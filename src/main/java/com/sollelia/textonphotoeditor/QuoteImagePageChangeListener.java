package com.sollelia.textonphotoeditor;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class QuoteImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final QuoteDetailsImage quoteDetails;
    QuoteImagePageChangeListener(QuoteDetailsImage quoteDetailsImage) {
        this.quoteDetails = quoteDetailsImage;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("scroll", "PageScrollStateChanged");
    }
    @Override
    public void onPageSelected(int position) {
        // position is set first because fetchQuoteId, updateFavIcon and the list lookup below
        // all work on the new page, and the lookup reads this field.
        quoteDetails.position = position;
        quoteDetails.isPageLoaded = false;
        quoteDetails.fetchQuoteId(position);
        quoteDetails.updateFavIcon();
        quoteDetails.updateLikeCount(quoteDetails.quotes.get(quoteDetails.position).getLikes());
    }
}
