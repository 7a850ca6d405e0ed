/*
 * Binds quote image rows with formatted like, download and view counts and a picture loaded by
 * Picasso. A per-row progress bar is shown at bind and hidden by PlainImageLoadCallback when the
 * load ends, whether it succeeded or failed. Taps go through PlainImageClickListener to the
 * helper, which is built with PlainActionCallback to open the detail screen. It works like
 * LatestImagesAdapter but has no trailing loading row.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.QuotesHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteActionCallback;
import app.quotes.model.Quote;

import java.util.ArrayList;

public class PlainImageAdapter extends RecyclerView.Adapter {
    ArrayList<Quote> images;
    public Context context;
    QuotesHelper utils;
    /**
     * Set by a field initialiser, which runs before the constructor body, so the helper receives a
     * ready callback.
     */
    private QuoteActionCallback callback = new PlainActionCallback(this);

    public PlainImageAdapter(Context context, ArrayList<Quote> images) {
        this.images = images;
        this.context = context;
        this.utils = new QuotesHelper(this.context, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every row uses the same layout, so the view type is ignored and onBindViewHolder can always
     * cast to PlainImageViewHolder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlainImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quotes_image, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlainImageViewHolder plainImageViewHolder = (PlainImageViewHolder) holder;
        // Counts are strings parsed as doubles before formatting; a non-numeric value throws
        // NumberFormatException.
        plainImageViewHolder.likesView.setText(this.utils.formatCount(Double.parseDouble(this.images.get(i).getLikes())));
        plainImageViewHolder.downloadsView.setText(this.utils.formatCount(Double.parseDouble(this.images.get(i).getDownloads())));
        plainImageViewHolder.viewsView.setText(this.utils.formatCount(Double.parseDouble(this.images.get(i).getViews())));
        plainImageViewHolder.imageView.setOnClickListener(new PlainImageClickListener(this, holder));
        // Shown before each load because a reused row may have had it hidden by an earlier load.
        plainImageViewHolder.progressBar.setVisibility(View.VISIBLE);
        // The image size is adjusted with the latest string, the same one LatestImagesAdapter
        // uses.
        RequestCreator request = Picasso.with(this.context).load(this.utils.adjustImageSize(images.get(i).getImage(), this.context.getString(R.string.latest)));
        request.centerCrop();
        request.fit();
        request.placeholder(R.drawable.placeholder);
        request.into(plainImageViewHolder.imageView, new PlainImageLoadCallback(this, holder));
    }

    class PlainImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ProgressBar progressBar;
        TextView likesView;
        TextView downloadsView;
        TextView viewsView;

        PlainImageViewHolder(View view) {
            super(view);
            this.imageView = (RoundedImageView) view.findViewById(R.id.iv_by_cat);
            this.likesView = (TextView) view.findViewById(R.id.tv_img_likes);
            this.viewsView = (TextView) view.findViewById(R.id.tv_img_views);
            this.downloadsView = (TextView) view.findViewById(R.id.tv_img_downloads);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pb_image_by_cat);
        }
    }
}
