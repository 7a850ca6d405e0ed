/*
 * Picasso load callback that holds an image pager adapter; its success and error handlers both do
 * nothing.
 */
package com.sollelia.textonphotoeditor;

class QuoteDetailsImageCallback implements com.squareup.picasso.Callback {

    final QuoteDetailsImage.ImagePagerAdapter target;

    QuoteDetailsImageCallback(QuoteDetailsImage.ImagePagerAdapter target) {
        this.target = target;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

    }
}
