package com.sollelia.textonphotoeditor;

/**
 * Callback bound to one ImagePagerAdapter. Neither hook takes any action.
 */
class QuoteDetailsImageCallback implements b.e.a.l {

    final QuoteDetailsImage.ImagePagerAdapter target;

    QuoteDetailsImageCallback(QuoteDetailsImage.ImagePagerAdapter target) {
        this.target = target;
    }

    @Override
    public void a() {

    }

    @Override
    public void onSuccess() {

    }
}
