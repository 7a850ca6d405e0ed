package com.sollelia.textonphotoeditor;

import android.view.View;

class CollectionItemClickListener implements View.OnClickListener {

    final MyCollectionDetail detail;

    CollectionItemClickListener(MyCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.utils.shareImage(detail.quotes.get(detail.position));
    }
}
