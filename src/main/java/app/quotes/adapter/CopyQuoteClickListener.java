/*
 * Copies one quote's text to the system clipboard as plain text labelled "quote", then shows that
 * same text in a short toast; CopyQuotesAdapter creates one of these for each row it binds.
 */
package app.quotes.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyQuoteClickListener implements View.OnClickListener {
    final CopyQuotesAdapter adapter;
    /**
     * Row index fixed when the row was bound and used directly as an index into adapter.quotes; it
     * is not re-read from the holder on click.
     */
    final int position;
    CopyQuoteClickListener(CopyQuotesAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v){
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quote", adapter.quotes.get(position).getText());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(adapter.context, adapter.quotes.get(position).getText(), Toast.LENGTH_SHORT).show();
    }
}
