/*
 * Binds a list of quote images plus one extra row at the end that holds a loading spinner. Image
 * rows show formatted counts and load the picture through Picasso, with a per-row progress bar
 * that ProgressHideCallback hides once loading ends. Taps go to the helper through
 * LatestImageClickListener, and the helper is built with LatestActionCallback, which opens the
 * detail screen. hideProgress hides the trailing spinner for good, and the last bound spinner plus
 * the progressHidden flag keep that state across rebinds.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class LatestImagesAdapter extends RecyclerView.Adapter {
    /**
     * Shown quotes; the list's size is also the position of the progress row.
     */
    ArrayList<Quote> images;
    public Context context;
    QuotesHelper utils;
    /** The spinner of the progress row bound last, which is the one on screen. */
    private CircularProgressBar progressBar;
    /** Set by hideProgress once no more pages come, so a progress row bound later stays hidden. */
    private boolean progressHidden;


    /**
     * View types: TYPE_IMAGE for quote rows and TYPE_PROGRESS for the last row.
     */
    private final int TYPE_IMAGE = 1;
    private final int TYPE_PROGRESS = 0;
    /**
     * Set by a field initialiser, which runs before the constructor body, so it is ready to hand
     * to the helper.
     */
    private QuoteActionCallback callback = new LatestActionCallback(this);

    public LatestImagesAdapter(Context context, ArrayList<Quote> images) {
        this.images = images;
        this.context = context;
        this.utils = new QuotesHelper(this.context, this.callback);
    }

    /**
     * With 10 quotes there are 11 rows: positions 0 to 9 are quotes and 10 is the spinner. An
     * empty list still gives the single spinner row.
     */
    @Override
    public int getItemCount() {
        // one extra row at the end for the loading indicator
        return this.images.size() + 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getItemViewType(int i) {
        return isProgressPosition(i) ? TYPE_PROGRESS : TYPE_IMAGE;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_IMAGE) {
            return new LatestImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quotes_image, viewGroup, false));
        }
        else {
            return new ProgressViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_progressbar, viewGroup, false));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof LatestImageViewHolder) {
            LatestImageViewHolder latestImageViewHolder = (LatestImageViewHolder) holder;
            // Counts are numeric strings parsed before formatting; a non-numeric count throws
            // NumberFormatException.
            latestImageViewHolder.likesView.setText(utils.formatCount(Double.parseDouble(this.images.get(i).getLikes())));
            latestImageViewHolder.downloadsView.setText(utils.formatCount(Double.parseDouble(this.images.get(i).getDownloads())));
            latestImageViewHolder.viewsView.setText(utils.formatCount(Double.parseDouble(this.images.get(i).getViews())));
            // A new listener is created on each bind, and it reads the holder's position at tap
            // time.
            latestImageViewHolder.imageView.setOnClickListener(new LatestImageClickListener(this, holder));
            // The row spinner shows until ProgressHideCallback hides it on load success or on
            // error.
            latestImageViewHolder.progressBar.setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.with(this.context).load(utils.adjustImageSize(this.images.get(i).getImage(), this.context.getString(R.string.latest)));
            request.centerCrop();
            request.fit();
            request.placeholder(R.drawable.placeholder);
            request.into(latestImageViewHolder.imageView, new ProgressHideCallback(this, holder));
        } else {
            // The field tracks the most recently bound progress row so hideProgress can reach it.
            // The spinner is hidden when the list is empty (item count 1) or after hideProgress
            // has run.
            progressBar = ((ProgressViewHolder) holder).progressBar;
            progressBar.setVisibility(getItemCount() == 1 || progressHidden ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * True only for the position equal to images.size(); with 10 quotes, that is position 10.
     */
    public boolean isProgressPosition(int i) {
        return i == this.images.size();
    }

    class LatestImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ProgressBar progressBar;
        TextView likesView;
        TextView downloadsView;
        TextView viewsView;

        LatestImageViewHolder(View view) {
            super(view);
            this.imageView = (RoundedImageView) view.findViewById(R.id.iv_by_cat);
            this.likesView = (TextView) view.findViewById(R.id.tv_img_likes);
            this.viewsView = (TextView) view.findViewById(R.id.tv_img_views);
            this.downloadsView = (TextView) view.findViewById(R.id.tv_img_downloads);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pb_image_by_cat);
        }
    }

    /**
     * Holds the spinner of the progress row; it is static, so it keeps no adapter reference.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final CircularProgressBar progressBar;

        private ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb);
        }
    }

    /**
     * Hides the spinner, now if the progress row is bound and on every later bind.
     */
    public void hideProgress() {
        progressHidden = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


}
