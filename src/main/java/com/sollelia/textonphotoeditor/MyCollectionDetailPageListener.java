/*
 * Keeps the detail screen's position field equal to the page currently selected in its ViewPager.
 * Scroll events are ignored.
 */
package com.sollelia.textonphotoeditor;

import androidx.viewpager.widget.ViewPager;

class MyCollectionDetailPageListener implements ViewPager.OnPageChangeListener {

    final MyCollectionDetail detail;

    MyCollectionDetailPageListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // SetWallpaperClickListener reads this position to choose the file, so it must follow
        // every page change.
        detail.position = position;
    }
}
