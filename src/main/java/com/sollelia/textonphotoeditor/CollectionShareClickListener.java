/*
 * Share button handler for MyCollectionDetail. It passes the quote at the detail's current
 * position to utils.shareImage, and both are read at click time.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class CollectionShareClickListener implements View.OnClickListener {

    final MyCollectionDetail detail;

    CollectionShareClickListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.utils.shareImage(detail.quotes.get(detail.position));
    }
}
