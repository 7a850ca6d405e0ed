package app.quotes.adapter;

import app.quotes.callback.LikeCallback;

class LikeResultHandler implements LikeCallback {
    final QuotesPagingAdapter host;
    final int position;
    LikeResultHandler(QuotesPagingAdapter adapterRef, int position) { this.host = adapterRef; this.position = position; }
    @Override
    public void onEnd(String result, String msgString, String str) {
        if (result.equals("1")) {
            if (msgString.equals("1")) {
                String valueOf = String.valueOf(Integer.parseInt(host.quotes.get(this.position).getLikes()) + 1);
                host.quotes.get(this.position).setLiked(true);
                host.quotes.get(this.position).setLikes(valueOf);
            } else {
                String valueOf = String.valueOf(Integer.parseInt(host.quotes.get(this.position).getLikes()) - 1);
                host.quotes.get(this.position).setLiked(false);
                host.quotes.get(this.position).setLikes(valueOf);
            }
            host.quoteStorage.updateQuote(host.quotes.get(this.position));
            host.notifyItemChanged(this.position);
            host.appHelper.showToast(str);
        }
    }
    @Override
    public void onStart() { }
}
