/*
 * Keeps QuoteDetailsText in step with the page the user lands on. It records the new position,
 * marks the page as not loaded and requests that quote's id. It then refreshes the favourite icon
 * and the like count for the quote.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class QuoteDetailsPageListener implements ViewPager.OnPageChangeListener {
    final QuoteDetailsText text;

    QuoteDetailsPageListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set first, because the calls below read position.
        this.text.position = position;
        this.text.isPageLoaded = false;
        this.text.fetchQuoteId(position);
        this.text.updateFavIcon();
        this.text.updateLikeCount(this.text.quotes.get(this.text.position).getLikes());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state changes are only logged.
        Log.e("scroll", "PageScrollStateChanged");
    }
}
