/*
 * Turns a tap on the like button into a call to the helper's showDetailsImageInterstitial with 0
 * and the tag "like"; no like request is sent here.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

    final QuoteDetailsImage activity;

    LikeClickListener(QuoteDetailsImage activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.utils.showDetailsImageInterstitial(0,"like");


    }
}
