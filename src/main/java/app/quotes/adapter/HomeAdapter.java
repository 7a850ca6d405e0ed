/*
 * Binds home-screen quote rows, each showing formatted like, view and download counts and the
 * quote image. The image is loaded by Picasso from the reference that the helper's adjustImageSize
 * returns for the home string.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.QuotesHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.model.Quote;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    /**
     * Quotes whose counts are kept as strings and parsed as numbers on bind.
     */
    private ArrayList<Quote> quotes;

    public Context context;

    /**
     * Helper used for formatCount and adjustImageSize.
     */
    private QuotesHelper utils;

    public HomeAdapter(Context context, ArrayList<Quote> quotes) {
        this.quotes = quotes;
        this.context = context;
        this.utils = new QuotesHelper(context);
    }

    @Override
    public int getItemCount() {
        return this.quotes.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder homeViewHolder, int i) {
        // Counts are strings parsed with Double.parseDouble before formatting. Each must be
        // numeric, or the bind throws NumberFormatException.
        homeViewHolder.likesView.setText(this.utils.formatCount(Double.parseDouble(this.quotes.get(homeViewHolder.getAdapterPosition()).getLikes())));
        homeViewHolder.viewsView.setText(this.utils.formatCount(Double.parseDouble(this.quotes.get(homeViewHolder.getAdapterPosition()).getViews())));
        homeViewHolder.downloadsView.setText(this.utils.formatCount(Double.parseDouble(this.quotes.get(homeViewHolder.getAdapterPosition()).getDownloads())));
        // Picasso crops the image to fill the view and shows the placeholder until it loads.
        RequestCreator request = Picasso.with(this.context).load(utils.adjustImageSize(this.quotes.get(i).getImage(), this.context.getString(R.string.home)));
        request.centerCrop();
        request.fit();
        request.placeholder(R.drawable.placeholder);
        request.into(homeViewHolder.imageView);
    }

    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the home row layout against the parent without attaching it, because
        // RecyclerView attaches rows itself.
        return new HomeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_qutoes_home, viewGroup, false));
    }

    /**
     * Caches the image view and the three count views found in the row layout.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView likesView;
        TextView viewsView;
        TextView downloadsView;

        HomeViewHolder(View view) {
            super(view);
            this.imageView = (RoundedImageView) view.findViewById(R.id.iv_quotes_home);
            this.likesView = (TextView) view.findViewById(R.id.tv_home_like);
            this.viewsView = (TextView) view.findViewById(R.id.tv_home_views);
            this.downloadsView = (TextView) view.findViewById(R.id.tv_home_download);
        }
    }
}
