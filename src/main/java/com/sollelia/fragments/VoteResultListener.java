package com.sollelia.fragments;

import app.quotes.callback.LikeCallback;

/**
 * Applies a like or unlike result to the featured quote at position.
 */
class VoteResultListener implements LikeCallback {

    final int position;

    final HomeFragment fragment;

    VoteResultListener(HomeFragment fragment, int position) {
        super();
        this.fragment = fragment;

        this.position = position;
    }

    @Override
    public void onEnd(String s, String s1, String s2) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Only status "1" changes anything. s1 "1" adds a like and any other value removes one;
        // for example, "41" becomes "42". totalLikes must parse as an integer. The quote is then
        // saved and s2 is shown as a toast.
        if (s.equals("1")) {
            String s3;
            if (s1.equals("1")) {
                s3 = String.valueOf(1 + Integer.parseInt(fragment.featuredQuotes.get(position).getLikes()));
                fragment.featuredQuotes.get(position).setLiked(Boolean.valueOf(true));
            } else {
                s3 = String.valueOf(-1 + Integer.parseInt(fragment.featuredQuotes.get(position).getLikes()));
                fragment.featuredQuotes.get(position).setLiked(Boolean.valueOf(false));
            }
            fragment.featuredQuotes.get(position).setLikes(s3);
            fragment.sessionManager.updateQuote(fragment.featuredQuotes.get(position));
            fragment.featuredAdapter.notifyDataSetChanged();
            fragment.quotesHelper.showToast(s2);
        }
    }

    @Override
    public void onStart() {
    }
}
