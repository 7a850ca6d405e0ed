/*
 * Runs the action a quote row asks for, reading the context and the quote list from the
 * QuotesPagingAdapter it was built with. "list" opens the details screen at the tapped quote, and
 * "share" sends that quote's text through the system chooser.
 */
package app.quotes.adapter;

import android.content.Intent;

import app.quotes.callback.QuoteActionCallback;

import com.sollelia.textonphotoeditor.QuoteDetailsText;
import com.textonphoto.quotes.photo.maker.R;

class PagingQuoteActionHandler implements QuoteActionCallback {
    final QuotesPagingAdapter host;
    PagingQuoteActionHandler(QuotesPagingAdapter host) { this.host = host; }
    @Override
    public void onProceed(int pos, String action) {
        Intent intent;
        switch (action) {
            // The whole list goes in "arr" and the index in "pos", so the details screen can start
            // at the tapped quote.
            case "list": { intent = new Intent(host.context, QuoteDetailsText.class); intent.putExtra("pos", pos); intent.putExtra("arr", host.quotes); host.context.startActivity(intent); break; }
            // The shared text is the quote, a blank line, then the app name and a store link built
            // from this package's name.
            case "share": { intent = new Intent(Intent.ACTION_SEND); intent.setType("text/plain"); intent.putExtra(Intent.EXTRA_SUBJECT, host.context.getResources().getString(R.string.share_via)); intent.putExtra(Intent.EXTRA_TEXT, (host.quotes.get(pos).getText() + "\n\n") + host.context.getResources().getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + host.context.getPackageName()); host.context.startActivity(Intent.createChooser(intent, host.context.getResources().getString(R.string.share_via))); break; }
            // Any other action label does nothing.
            default: break;
        }
    }
}
