/*
 * Submits the text typed into the report field through QuoteDetailsImage.sendReport when the bound
 * view is clicked.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

/**
 * Click listener prompt for filing report
 */
class ReportClickListener implements View.OnClickListener {
    final QuoteDetailsImage image;
    final EditText text;

    ReportClickListener(QuoteDetailsImage image, EditText text) {
        this.image=image;
        this.text=text;
    }

    @Override
    public void onClick(View view) {
        // Blank or whitespace-only input shows a prompt toast and sends nothing.
        if (text.getText().toString().trim().isEmpty()) {
            Toast.makeText(image, image.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
            return;
        }
        // When AppConfig.isReportEnabled is false, valid text is dropped without any message. When
        // it is true, the untrimmed text is sent.
        if (AppConfig.isReportEnabled) {
            image.sendReport(text.getText().toString());
        }
    }
}
