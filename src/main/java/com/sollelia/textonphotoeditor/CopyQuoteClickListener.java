/*
 * Copies the text of the quote at the activity's current position to the system clipboard, under
 * the label "quote", when clicked.
 */
package com.sollelia.textonphotoeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyQuoteClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText activity;

    CopyQuoteClickListener(QuoteDetailsText quoteDetailsText) {
        this.activity = quoteDetailsText;
    }

    /**
     * The quote is read from quotes at activity.position, so that position must index a loaded
     * quote when the click arrives.
     */
    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("quote", this.activity.quotes.get(this.activity.position).getText()));
        // Echoes the copied text in a short toast.
        Toast.makeText(this.activity, this.activity.quotes.get(this.activity.position).getText(), Toast.LENGTH_SHORT).show();
    }
}
