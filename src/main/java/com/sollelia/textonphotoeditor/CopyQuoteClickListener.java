package com.sollelia.textonphotoeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyQuoteClickListener implements android.view.View.OnClickListener {
    final QuoteDetailsText text;

    CopyQuoteClickListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.text.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("quote", this.text.quotes.get(this.text.position).getText()));
        // Echoes the copied text in a short toast.
        Toast.makeText(this.text, this.text.quotes.get(this.text.position).getText(), Toast.LENGTH_SHORT).show();
    }
}
