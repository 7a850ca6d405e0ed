/*
 * Changes the edit field's font to match the font page the pager selects; scroll events are
 * ignored.
 */
package com.sollelia.textonphotoeditor;

import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

class FontPageChangeListener implements ViewPager.OnPageChangeListener {
    final MakeQuotesActivity activity;

    FontPageChangeListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Loads fonts/<name> from assets, where name is the fontNames entry at the page index, so
        // fontNames must follow the pager's page order.
        Typeface tf = Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.activity.fontNames.get(position));
        this.activity.quoteEditText.setTypeface(tf);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
