/*
 * Handles taps in the local-ad row. The tapped position indexes the static localAds list, and that
 * item's description is what openPlayStore puts into the store URL as the package ID.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickListener implements ItemClickSupport.OnItemClickListener {
   final Dream_TapToStartActivity activity;

    ItemClickListener(Dream_TapToStartActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

        activity.openPlayStore(Dream_TapToStartActivity.localAds.get(position).getTitle(),Dream_TapToStartActivity.localAds.get(position).getDescription());

    }
}
