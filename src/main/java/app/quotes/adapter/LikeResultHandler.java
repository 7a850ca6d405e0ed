/*
 * Applies the outcome of a like toggle to the quote at the stored position. It adjusts the like
 * count, saves the quote through quoteStorage, refreshes the row and shows the server message.
 */
package app.quotes.adapter;

import app.quotes.callback.StatusCallback;

class LikeResultHandler implements StatusCallback {
    final QuotesPagingAdapter host;
    final int position;
    LikeResultHandler(QuotesPagingAdapter adapterRef, int position) { this.host = adapterRef; this.position = position; }
    @Override
    public void onEnd(String result, String likeStatus, String message) {
        // Only a result of "1" changes the item; any other result ends the callback without a
        // toast.
        if (result.equals("1")) {
            if (likeStatus.equals("1")) {
                // The count is held as a string, so it is parsed, moved by one and turned back
                // into text; "7" becomes "8".
                String likeCount = String.valueOf(Integer.parseInt(host.quotes.get(this.position).getLikes()) + 1);
                host.quotes.get(this.position).setLiked(true);
                host.quotes.get(this.position).setLikes(likeCount);
            } else {
                String likeCount = String.valueOf(Integer.parseInt(host.quotes.get(this.position).getLikes()) - 1);
                host.quotes.get(this.position).setLiked(false);
                host.quotes.get(this.position).setLikes(likeCount);
            }
            host.quoteStorage.updateQuote(host.quotes.get(this.position));
            host.notifyItemChanged(this.position);
            host.appHelper.showToast(message);
        }
    }
    @Override
    public void onStart() { }
}
