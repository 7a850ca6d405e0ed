/*
 * Turns end-of-list scroll events on CopyTextActivity into delayed page loads. While isLoaded is
 * false, each onLoadMore posts a CopyTextLoadRunnable 500 ms later on a Handler. Once
 * CopyTextLoadCallback sets isLoaded, it only hides the adapter's progress row.
 */
package com.sollelia.textonphotoeditor;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.utils.EndlessRecyclerScrollListener;

class CopyTextPagingListener extends EndlessRecyclerScrollListener {
    final CopyTextActivity activity;

    CopyTextPagingListener(CopyTextActivity copyTextActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = copyTextActivity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!this.activity.isLoaded) {
            new Handler().postDelayed(new CopyTextLoadRunnable(this), 500);
        } else {
            this.activity.adapter.hideProgress();
        }
    }
}
