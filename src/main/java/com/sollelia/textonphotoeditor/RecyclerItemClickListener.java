/*
 * Opens the more-apps entry at the clicked position, passing its title and description to the
 * start activity.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerItemClickListener implements ItemClickSupport.OnItemClickListener {

    final Dream_StartActivity activity;

    RecyclerItemClickListener(Dream_StartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // position indexes the static moreApps list directly, so that list must match the items
        // the adapter shows.
        activity.openMoreApp(Dream_StartActivity.moreApps.get(position).getTitle(), Dream_StartActivity.moreApps.get(position).getDescription());
    }
}
