/*
 * Builds and launches the share chooser for a text quote. When QuotesHelper's gate calls
 * onProceed, the quote at that position in QuoteDetailsText's list is put into an ACTION_SEND
 * intent, together with a subject and a footer.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;

import com.textonphoto.quotes.photo.maker.R;

/**
 * Runs the share action of the text quote screen once the QuotesHelper ad gate is over or skipped:
 * shares the quote at the given position as plain text with the app name and its store link.
 */
class TextActionListener implements app.quotes.callback.QuoteActionCallback {
    final QuoteDetailsText text;

    TextActionListener(QuoteDetailsText quoteDetailsText) {
        this.text = quoteDetailsText;
    }

    @Override
    public void onProceed(int position, String action) {
        // The action string is never read, so every proceed call shares the quote at position, and
        // position must be a valid index into text.quotes.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, text.getResources().getString(R.string.share_via));
        // The quote, a blank line, then the app name and a store link built from this package name.
        intent.putExtra(
                Intent.EXTRA_TEXT,
                text.quotes.get(position).getText()
                        + "\n\n"
                        + text.getResources().getString(R.string.app_name)
                        + " - https://play.google.com/store/apps/details?id="
                        + text.getPackageName()
        );
        // The chooser makes the system show the app picker each time, titled with the same
        // share_via string that is used as the subject.
        text.startActivity(Intent.createChooser(intent, text.getResources().getString(R.string.share_via)));
    }
}
