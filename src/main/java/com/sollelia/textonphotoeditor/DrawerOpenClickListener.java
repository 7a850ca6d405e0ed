/*
 * Opens MainActivity's navigation drawer from its start edge when clicked: the left in
 * left-to-right layouts and the right in right-to-left ones.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

import androidx.core.view.GravityCompat;

class DrawerOpenClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
