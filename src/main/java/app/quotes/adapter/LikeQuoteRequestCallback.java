/*
 * Handles the reply to a like request sent by QuotesAdapter. When the status is "1", it flips the
 * stored liked flag to match likeStatus and moves the count by one. It then persists the quote
 * through quoteStorage, refreshes the row at the captured position and toasts the message.
 */
package app.quotes.adapter;

import app.quotes.callback.StatusCallback;

class LikeQuoteRequestCallback implements StatusCallback {

    final QuotesAdapter adapter;
    final int position;
    LikeQuoteRequestCallback(QuotesAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onStart() {}

    @Override
    public void onEnd(final String status, final String likeStatus, String message) {
        // A failed status changes nothing locally and shows no toast.
        if (status.equals("1")) {
            String likeCount = "";
            if (likeStatus.equals("1")) {
                // For example, likes "7" with likeStatus "1" becomes "8"; with any other
                // likeStatus it becomes "6". Non-numeric counts throw NumberFormatException here.
                likeCount = String.valueOf(Integer.parseInt(adapter.quotes.get(position).getLikes()) + 1);
                adapter.quotes.get(position).setLiked(true);
            } else {
                likeCount = String.valueOf(Integer.parseInt(adapter.quotes.get(position).getLikes()) - 1);
                adapter.quotes.get(position).setLiked(false);
            }
            adapter.quotes.get(position).setLikes(likeCount);
            adapter.quoteStorage.updateQuote(adapter.quotes.get(position));
            adapter.notifyItemChanged(position);
            adapter.appHelper.showToast(message);
        }
    }
}
