/*
 * Same card list as QuotesAdapter, but typed on its own QuoteViewHolder, so binding needs no cast.
 * Open and share taps reach appHelper.showHomeInterstitial with "list" or "share", which
 * QuoteItemActionHandler handles. A like tap calls likeQuote, and LikeItemRequestCallback applies
 * the server's reply to the list, offline storage and the row. The helper classes use the
 * package-visible fields directly.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

import app.quotes.tasks.StatusTask;
import app.quotes.callback.QuoteActionCallback;
import app.quotes.model.Quote;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;

public class QuotesListAdapter extends RecyclerView.Adapter<QuotesListAdapter.QuoteViewHolder> {

    QuotesHelper appHelper;
    ArrayList<Quote> quotes;
    public Context context;
    OfflineHelper quoteStorage;

    /**
     * Assigned before the constructor body runs, so the handler exists when appHelper is built
     * with it.
     */
    QuoteActionCallback actionListener = new QuoteItemActionHandler(this);

    public QuotesListAdapter(Context context, ArrayList<Quote> quotes) {
        this.quotes = quotes;
        this.context = context;
        appHelper = new QuotesHelper(context, actionListener);
        quoteStorage = new OfflineHelper(context);
    }


    /**
     * Sends the reverse of the current liked flag, "0" to unlike and "1" to like, together with
     * the device and quote ids. Local state is left for LikeItemRequestCallback to change once the
     * server answers, at the position captured here.
     */
    void likeQuote(final String deviceId, final String id, final int pos) {
        if (appHelper.isNetworkAvailable()) {
            String likeString = "";
            if (quotes.get(pos).isLiked()) {
                likeString = "0";
            } else {
                likeString = "1";
            }
            new StatusTask(new LikeItemRequestCallback(this, pos), appHelper.buildRequestBody("get_text_like", 0, deviceId, id, "", likeString, "", "", "", "", "", "", "", "", null)).execute();

        } else {
            // No request goes out when offline; the user only sees the not-connected message.
            appHelper.showToast(context.getString(R.string.err_internet_not_conn));
        }
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow slots, not quotes.
        return position;
    }


    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_quotes_text, parent, false);
        return new QuoteViewHolder(v);

    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, final int position) {
        holder.viewsIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.black));
        // Likes and views are strings parsed as doubles for formatCount; anything non-numeric
        // throws NumberFormatException during the bind.
        holder.likeCountText.setText(appHelper.formatCount(Double.parseDouble(quotes.get(position).getLikes())));
        holder.viewsCountText.setText(appHelper.formatCount(Double.parseDouble(quotes.get(position).getViews())));
        holder.quoteText.setText(quotes.get(position).getText());

        if (quotes.get(holder.getAdapterPosition()).isLiked()) {
            holder.likeIcon.setImageResource(R.mipmap.ic_like_grey_hover);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.ic_like_grey);
        }

        // Each bind attaches fresh listeners holding this holder, so positions are looked up at
        // click time instead of being frozen at bind time.
        holder.textLayout.setOnClickListener(new OpenItemClickListener(this,holder));
        holder.shareLayout.setOnClickListener(new ShareItemClickListener(this,holder));
        holder.likeLayout.setOnClickListener(new LikeItemClickListener(this,holder));
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder {

        TextView quoteText, likeCountText, viewsCountText;
        LinearLayout textLayout, likeLayout, shareLayout;
        ImageView likeIcon, viewsIcon;

        QuoteViewHolder(View itemView) {
            super(itemView);
            textLayout = (LinearLayout) itemView.findViewById(R.id.ll_text);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.ll_text_share);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_text_like);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like_text);
            viewsIcon = (ImageView) itemView.findViewById(R.id.iv_views_text);
            quoteText = (TextView) itemView.findViewById(R.id.tv_quote);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_like_text);
            viewsCountText = (TextView) itemView.findViewById(R.id.tv_views_text);
        }
    }
}
