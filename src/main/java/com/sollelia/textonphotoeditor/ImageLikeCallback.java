package com.sollelia.textonphotoeditor;

class ImageLikeCallback implements app.quotes.callback.LikeCallback {

    final QuoteDetailsImage image;
    final int index;


    ImageLikeCallback(QuoteDetailsImage activity, int position) {
        this.image = activity;
        this.index = position;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd(String result, String success, String message) {

        String likeCount;

        if (result.equals("1")) {
            if (success.equals("1")) {

                likeCount = String.valueOf(Integer.parseInt(image.quotes.get(index).getLikes()) + 1);
                image.quotes.get(index).setLiked(true);


            } else {

                likeCount = String.valueOf(Integer.parseInt(image.quotes.get(index).getLikes()) - 1);
                image.quotes.get(index).setLiked(false);


            }

            image.quotes.get(index).setLikes(likeCount);
            image.favorites.updateQuote(image.quotes.get(index));


            // The reply may arrive after a swipe, so the button changes only while the same page
            // is still shown.
            if (image.viewPager.getCurrentItem() == index)
                image.updateLikeCount(likeCount);

            image.utils.showToast(message);


        }

    }
}
