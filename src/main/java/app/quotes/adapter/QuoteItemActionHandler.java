/*
 * Runs the "share" and "list" row actions for QuotesListAdapter. "share" sends the quote at pos as
 * plain text through a system chooser. "list" starts QuoteDetailsText with the position and the
 * full list. Action strings other than these two are ignored.
 */
package app.quotes.adapter;

import android.content.Intent;

import com.sollelia.textonphotoeditor.QuoteDetailsText;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteActionCallback;

class QuoteItemActionHandler implements QuoteActionCallback {
    final QuotesListAdapter adapter;
    QuoteItemActionHandler(QuotesListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProceed(final int pos, String action) {
        Intent intent;
        switch (action) {
            case "share":
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, adapter.context.getResources().getString(R.string.share_via));
                // Shared body: the quote text, two newlines, the app name, then a store page link
                // made from the app's package name.
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        adapter.quotes.get(pos).getText()
                                + "\n\n"
                                + adapter.context.getResources().getString(R.string.app_name)
                                + " - https://play.google.com/store/apps/details?id="
                                + adapter.context.getPackageName()
                );
                // Using createChooser rather than the bare intent forces the app picker each time,
                // with share_via as its title.
                adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getResources().getString(R.string.share_via)));
                break;

            case "list":
                intent = new Intent(adapter.context, QuoteDetailsText.class);
                intent.putExtra("pos", pos);
                // The adapter's entire list travels as a Serializable extra under "arr", so the
                // detail screen receives every quote, not just the tapped one.
                intent.putExtra("arr", adapter.quotes);
                adapter.context.startActivity(intent);
                break;
        }
    }

}
