package com.sollelia.textonphotoeditor;

import androidx.viewpager.widget.ViewPager;

class MyCollectionDetailPageListener implements ViewPager.OnPageChangeListener {

    final MyCollectionDetail detail;

    MyCollectionDetailPageListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        detail.position = i;
    }
}
