/*
 * Applies the server's reply to a like or unlike request to the quote at a fixed index in
 * QuoteDetailsImage. It moves the stored like count and liked flag, saves the quote through the
 * favorites helper, refreshes the like button if that page is still shown, and shows the server
 * message.
 */
package com.sollelia.textonphotoeditor;

class ImageLikeCallback implements app.quotes.callback.StatusCallback {

    final QuoteDetailsImage activity;
    final int index;


    ImageLikeCallback(QuoteDetailsImage activity, int position) {
        this.activity = activity;
        this.index = position;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd(String result, String success, String message) {

        String likeCount;

        // A result other than "1" leaves everything unchanged and shows no message.
        if (result.equals("1")) {
            if (success.equals("1")) {

                // Likes is kept as a decimal string, so it is parsed, moved by one and written
                // back: "12" becomes "13". A non-numeric count throws here.
                likeCount = String.valueOf(Integer.parseInt(activity.quotes.get(index).getLikes()) + 1);
                activity.quotes.get(index).setLiked(true);


            } else {

                // Any success other than "1" counts as an unlike, so "12" becomes "11".
                likeCount = String.valueOf(Integer.parseInt(activity.quotes.get(index).getLikes()) - 1);
                activity.quotes.get(index).setLiked(false);


            }

            activity.quotes.get(index).setLikes(likeCount);
            activity.favorites.updateQuote(activity.quotes.get(index));


            // index was fixed when the request was sent; if the user has since swiped away, the
            // button keeps the count of the page now shown.
            if (activity.viewPager.getCurrentItem() == index)
                activity.updateLikeCount(likeCount);

            activity.utils.showToast(message);


        }

    }
}
