/*
 * Submit listener of the text quote report dialog: it checks the typed report, then either warns
 * with a toast or passes the raw text to QuoteDetailsText.sendReport. While
 * AppConfig.isReportEnabled is false, a non-empty report does nothing at all.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Sends a report for the current quote from the dialog's text field.
 */
class TextReportClickListener implements android.view.View.OnClickListener {
    final EditText reportText;
    final QuoteDetailsText activity;

    TextReportClickListener(QuoteDetailsText quoteDetailsText, EditText editText) {
        this.activity = quoteDetailsText;
        this.reportText = editText;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input is rejected with a toast.
        if (this.reportText.getText().toString().trim().isEmpty()) {
            // Nothing is dismissed here, so the dialog stays open and the user can type again and
            // retry.
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
        } else if (AppConfig.isReportEnabled) {
            // Sent untrimmed. Trimming is used only for the emptiness check.
            this.activity.sendReport(this.reportText.getText().toString());
        }
    }
}
