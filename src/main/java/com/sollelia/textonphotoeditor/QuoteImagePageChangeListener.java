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
        // currentPosition is set first because loadPage, refreshViews and the list lookup below
        // all work on the new page, and the lookup reads this field.
        quoteDetails.currentPosition = position;
        quoteDetails.pageHandled = false;
        quoteDetails.loadPage(position);
        quoteDetails.refreshViews();
        quoteDetails.checkItem(quoteDetails.quoteList.get(quoteDetails.currentPosition).getId());
    }
}
