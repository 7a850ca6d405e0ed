package com.sollelia.textonphotoeditor;

import android.view.View;

/**
 * Click handler from MainActivity that forwards to its drawer layout.
 */
class DrawerOpenClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawerLayout.openDrawer(8388611);
    }
}
