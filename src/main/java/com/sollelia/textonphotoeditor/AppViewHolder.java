/*
 * Holds the icon, name and container views of one RecyclerView row, looked up once from the row
 * layout so an adapter can bind rows without searching the view tree again.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public RelativeLayout container;

    public AppViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.appicon);
        this.name = (TextView) view.findViewById(R.id.appname);
        this.container = (RelativeLayout) view.findViewById(R.id.ll_adl);
    }
}
