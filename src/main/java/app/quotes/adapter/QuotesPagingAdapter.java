/*
 * Shows a growing list of quote cards followed by one footer row with a loading spinner. The
 * footer always sits at index quotes.size(), after the last quote. getItemViewType,
 * onCreateViewHolder and onBindViewHolder each choose the card or footer path from that slot. The
 * spinner's visibility is decided on every footer bind, from the row count and the progressHidden
 * flag that hideProgress sets. Card taps and likes follow the same route as in the other quote
 * adapters, through this adapter's own listener and handler classes.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.tasks.StatusTask;
import app.quotes.callback.QuoteActionCallback;
import app.quotes.model.Quote;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;

public class QuotesPagingAdapter extends RecyclerView.Adapter {

    QuotesHelper appHelper;
    ArrayList<Quote> quotes;
    public Context context;
    OfflineHelper quoteStorage;
    /** The spinner of the footer row bound last, which is the one on screen. */
    private CircularProgressBar progressBar;
    /** Set by hideProgress once no more pages come, so a footer bound later stays hidden. */
    private boolean progressHidden;

    private final int viewTypeItem = 1;
    private final int viewTypeFooter = 0;

    /**
     * Initialized before the constructor body, so it is non-null when passed to QuotesHelper.
     */
    QuoteActionCallback actionListener = new PagingQuoteActionHandler(this);

    public QuotesPagingAdapter(Context context, ArrayList<Quote> quotes) {
        super();
        this.quotes = quotes;
        this.context = context;
        quoteStorage = new OfflineHelper(context);
        appHelper = new QuotesHelper(context, actionListener);
    }


    /**
     * Sends "0" if the quote is liked and "1" if not, so each tap asks for the opposite state; the
     * reply goes to LikeResultHandler with the position fixed here.
     */
    void likeQuote(final String deviceId, final String id, final int pos) {
        if (appHelper.isNetworkAvailable()) {
            String likeString = "";
            if (quotes.get(pos).isLiked()) {
                likeString = "0";
            } else {
                likeString = "1";
            }
            new StatusTask(new LikeResultHandler(this, pos), appHelper.buildRequestBody("get_text_like", 0, deviceId, id, "", likeString, "", "", "", "", "", "", "", "", null)).execute();

        } else {
            appHelper.showToast(context.getString(R.string.err_internet_not_conn));
        }
    }

    private boolean isFooterPosition(int pos) {
        // For example, with 20 quotes, positions 0 to 19 are cards and 20 is the footer.
        return pos == quotes.size();
    }

    // one extra row for the progress footer
    @Override
    public int getItemCount() {
        // An empty list gives 1, a footer alone; 20 quotes give 21.
        return quotes.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if(isFooterPosition(position)){
            return viewTypeFooter;
        }
        return viewTypeItem;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than viewTypeItem gets the spinner layout, so each type maps to one
        // holder class.
        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_quotes_text, parent, false);
            return new QuoteViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the position, picks the path; footer holders go to the else
        // branch.
        if (holder instanceof QuoteViewHolder) {
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder)holder;
            quoteViewHolder.viewsIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            // Counts are strings parsed with Double.parseDouble; a non-numeric count throws
            // NumberFormatException while binding.
            quoteViewHolder.likeCountText.setText(appHelper.formatCount(Double.parseDouble(quotes.get(position).getLikes())));
            quoteViewHolder.viewsCountText.setText(appHelper.formatCount(Double.parseDouble(quotes.get(position).getViews())));
            quoteViewHolder.quoteText.setText(quotes.get(position).getText());

            if (quotes.get(holder.getAdapterPosition()).isLiked()) {
                quoteViewHolder.likeIcon.setImageResource(R.mipmap.ic_like_grey_hover);
            } else {
                quoteViewHolder.likeIcon.setImageResource(R.mipmap.ic_like_grey);
            }

            // Listeners are recreated per bind and keep the holder, so clicks use its current
            // adapter position.
            quoteViewHolder.textLayout.setOnClickListener(new ListClickListener(this,holder));
            quoteViewHolder.shareLayout.setOnClickListener(new ShareClickListener(this,holder));
            quoteViewHolder.likeLayout.setOnClickListener(new LikeClickListener(this,holder));
        }else{
            progressBar = ((ProgressViewHolder) holder).progressBar;
            // only the footer is shown, or no more pages come, so there is nothing left to load
            progressBar.setVisibility(getItemCount() == 1 || progressHidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hides the footer spinner, now if the footer is bound and on every later bind.
     */
    public void hideProgress() {
        // The flag is set before the null check, so a hide requested before any footer is bound
        // still takes effect on the first footer bind.
        progressHidden = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Footer row with a circular spinner.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final CircularProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            // Relies on R.id.pb in layout_progressbar; if it is missing, findViewById gives null
            // and the bind fails on setVisibility.
            progressBar = (CircularProgressBar) v.findViewById(R.id.pb);
        }
    }

    /**
     * Finds each child view once, when the holder is created, so each bind only sets values on
     * them.
     */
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
