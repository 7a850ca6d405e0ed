/*
 * Confirm listener of the search screen's type filter dialog. It maps the checked radio button to
 * SearchQuotes.position (0 for image, 1 for text), resets the screen's list and paging state,
 * starts a reload and closes the dialog.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

class TypeFilterClickListener implements View.OnClickListener {

    final SearchQuotes activity;
    final RadioButton imageRadio;
    final RadioButton textRadio;
    final Dialog dialog;

    TypeFilterClickListener(SearchQuotes activity, RadioButton imageRadio, RadioButton textRadio, Dialog dialog) {

        this.activity = activity;
        this.imageRadio = imageRadio;
        this.textRadio = textRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With neither radio checked, position keeps its previous value.
        if (imageRadio.isChecked()) {
            activity.position = 0;
        } else if (textRadio.isChecked()) {
            activity.position = 1;
        }
        // The list is cleared and paging reset before loading, so the new type starts from page 1.
        activity.quotes.clear();
        activity.isAdapterCreated = false;
        activity.isDataLoaded = false;
        activity.page = 1;
        // The load comes after every reset, so it reads the new position and page 1.
        activity.loadQuotes();
        // The dialog closes on every tap, whatever was checked, and only after the reload has
        // begun.
        dialog.dismiss();
    }
}
