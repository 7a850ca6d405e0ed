/*
 * Shows a list of quotes where tapping a row copies its text. Each bind sets the row's text from
 * the quotes list and attaches a CopyQuoteClickListener, which reads adapter.quotes and
 * adapter.context back through package access. The adapter keeps the caller's list object, not a
 * copy, so the caller's changes show up once a notify call rebinds the rows.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.model.Quote;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;

public class CopyQuotesAdapter extends RecyclerView.Adapter {

    QuotesHelper appHelper;
    /**
     * The empty list from this initializer is replaced in the constructor by the list the caller
     * passes in.
     */
    ArrayList<Quote> quotes = new ArrayList<>();
    public Context context;
    OfflineHelper quoteStorage;

    private final int viewTypeItem = 1;
    private final int viewTypeFooter = 0;

    public CopyQuotesAdapter(Context context, ArrayList<Quote> quotes) {
        this.quotes = quotes;
        this.context = context;
        quoteStorage = new OfflineHelper(context);
        appHelper = new QuotesHelper(context);
    }

    /**
     * A position equal to quotes.size() is one past the last quote, the slot a footer row would
     * take.
     */
    private boolean isFooterPosition(int pos) {
        return pos == quotes.size();
    }

    @Override
    public int getItemCount() {
        // Counts only the quotes, with no extra row, so bound positions run from 0 to size-1.
        return quotes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Since getItemCount is quotes.size(), each position passed in is below size, so this test
        // is false and every row gets viewTypeItem.
        if(isFooterPosition(position)){
            return viewTypeFooter;
        }
        return viewTypeItem;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the copy layout whatever viewType is passed.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_quotes_text_copy, parent, false);
        return new CopyQuoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CopyQuoteViewHolder) {
            CopyQuoteViewHolder copyQuoteViewHolder = (CopyQuoteViewHolder)holder;
            copyQuoteViewHolder.quoteText.setText(quotes.get(position).getText());

            // A new listener on each bind carries the current position, so a recycled holder does
            // not keep the index of the row it showed before.
            copyQuoteViewHolder.copyLayout.setOnClickListener(new CopyQuoteClickListener(this,position));
        }else{
            if (getItemCount()==1) {
                ProgressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void hideProgress() {
        // The footer row is never made, so there may be no progress bar to hide.
        if (ProgressViewHolder.progressBar == null) {
            return;
        }
        ProgressViewHolder.progressBar.setVisibility(View.GONE);
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so one value is shared by every ProgressViewHolder and is read by hideProgress
         * without an instance.
         */
        private static CircularProgressBar progressBar;

        protected ProgressViewHolder() {
            super(null);
        }
    }

    class CopyQuoteViewHolder extends RecyclerView.ViewHolder {
        TextView quoteText;
        LinearLayout copyLayout;
        CopyQuoteViewHolder(View itemView) {
            super(itemView);
            copyLayout = (LinearLayout) itemView.findViewById(R.id.ll_text_copy);
            quoteText = (TextView) itemView.findViewById(R.id.tv_quote);
        }
    }
}
