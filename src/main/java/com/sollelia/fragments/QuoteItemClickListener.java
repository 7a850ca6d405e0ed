package com.sollelia.fragments;

import android.content.Intent;

import app.quotes.callback.QuoteActionCallback;

import com.sollelia.textonphotoeditor.QuoteDetailsImage;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Routes a click by its section label to the matching quote list.
 */
class QuoteItemClickListener implements QuoteActionCallback {

    final HomeFragment fragment;

    QuoteItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * action is compared with localized strings, so callers must pass getString of these same
     * resources. Latest, popular, top liked and featured open QuoteDetailsImage with the index as
     * "pos" and the whole list as "arr". Any other label does nothing.
     */
    @Override
    public void onProceed(int position, String action) {
        Intent intent;
        if (action.equals(fragment.getString(R.string.latest))) {
            intent = new Intent(fragment.getActivity(), QuoteDetailsImage.class);
            intent.putExtra("pos", position);
            intent.putExtra("arr", fragment.latestQuotes);
            fragment.startActivity(intent);
            return;
        }
        if (action.equals(fragment.getString(R.string.popular))) {
            intent = new Intent(fragment.getActivity(), QuoteDetailsImage.class);
            intent.putExtra("pos", position);
            intent.putExtra("arr", fragment.popularQuotes);
            fragment.startActivity(intent);
            return;
        }
        if (action.equals(fragment.getString(R.string.topliked))) {
            intent = new Intent(fragment.getActivity(), QuoteDetailsImage.class);
            intent.putExtra("pos", position);
            intent.putExtra("arr", fragment.topQuotes);
            fragment.startActivity(intent);
            return;
        }
        if (action.equals(fragment.getString(R.string.share))) {
            // Share always reads featuredQuotes, so position must be an index into that list.
            fragment.quotesHelper.performShareAction("share", fragment.featuredQuotes.get(position).getImage(), fragment.featuredQuotes.get(position).getText());
            return;
        }
        if (action.equals(fragment.getString(R.string.featured))) {
            intent = new Intent(fragment.getActivity(), QuoteDetailsImage.class);
            intent.putExtra("pos", position);
            intent.putExtra("arr", fragment.featuredQuotes);
            fragment.startActivity(intent);
        }
    }
}
