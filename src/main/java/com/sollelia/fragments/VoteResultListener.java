package com.sollelia.fragments;

import app.quotes.callback.StatusCallback;

/**
 * Applies a like or unlike result to the featured quote at position.
 */
class VoteResultListener implements StatusCallback {

    final int position;

    final HomeFragment fragment;

    VoteResultListener(HomeFragment fragment, int position) {
        super();
        this.fragment = fragment;

        this.position = position;
    }

    @Override
    public void onEnd(String result, String success, String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Only result "1" changes anything. success "1" adds a like and any other value removes one;
        // for example, "41" becomes "42". Likes must parse as an integer. The quote is then
        // saved and message is shown as a toast.
        if (result.equals("1")) {
            String likes;
            if (success.equals("1")) {
                likes = String.valueOf(1 + Integer.parseInt(fragment.featuredQuotes.get(position).getLikes()));
                fragment.featuredQuotes.get(position).setLiked(true);
            } else {
                likes = String.valueOf(-1 + Integer.parseInt(fragment.featuredQuotes.get(position).getLikes()));
                fragment.featuredQuotes.get(position).setLiked(false);
            }
            fragment.featuredQuotes.get(position).setLikes(likes);
            fragment.offlineHelper.updateQuote(fragment.featuredQuotes.get(position));
            fragment.featuredAdapter.notifyDataSetChanged();
            fragment.quotesHelper.showToast(message);
        }
    }

    @Override
    public void onStart() {
    }
}
