package com.sollelia.textonphotoeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyQuoteClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText text;

    CopyQuoteClickListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.text.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("quote", this.text.quotes.get(this.text.position).getText()));
        // Echoes the copied text in a short toast (duration 0 is LENGTH_SHORT).
        Toast.makeText(this.text, this.text.quotes.get(this.text.position).getText(), 0).show();
    }
}
