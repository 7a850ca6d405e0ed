/*
 * Applies a finished like request to the quote at the constructed position. The like count moves
 * by one, the liked flag follows, the quote is saved through favorites and the message is toasted.
 */
package com.sollelia.textonphotoeditor;

import app.quotes.callback.StatusCallback;

class QuoteLikeCallback implements StatusCallback {
    final QuoteDetailsText text;
    final int position;

    QuoteLikeCallback(QuoteDetailsText quoteDetailsText, int position) {
        this.text = quoteDetailsText;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String result, String likeStatus, String message) {
        if (result.equals("1")) {
            String likes;
            // A likeStatus of "1" means liked; any other value counts as unliked. For example, "5"
            // likes become "4".
            if (likeStatus.equals("1")) {
                likes = String.valueOf(Integer.parseInt(this.text.quotes.get(this.position).getLikes()) + 1);
                this.text.quotes.get(this.position).setLiked(true);
            } else {
                likes = String.valueOf(Integer.parseInt(this.text.quotes.get(this.position).getLikes()) - 1);
                this.text.quotes.get(this.position).setLiked(false);
            }
            this.text.quotes.get(this.position).setLikes(likes);
            this.text.favorites.updateQuote(this.text.quotes.get(this.position));
            // The visible count is refreshed only if that quote's page is still current, since the
            // user may have swiped away while the request ran.
            if (this.text.viewPager.getCurrentItem() == this.position) {
                this.text.updateLikeCount(likes);
            }
            this.text.utils.showToast(message);
        }
    }
}
