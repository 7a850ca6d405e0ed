package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

class SortOptionsClickListener implements View.OnClickListener {

    final SearchQuotes activity;
    final RadioButton firstRadio;
    final RadioButton secondRadio;
    final Dialog dialog;

    SortOptionsClickListener(SearchQuotes searchQuotes, RadioButton radioButton, RadioButton radioButton2, Dialog dialog) {

        this.activity = searchQuotes;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With neither radio checked, position keeps its previous value.
        if (firstRadio.isChecked()) {
            activity.position = 0;
        } else if (secondRadio.isChecked()) {
            activity.position = 1;
        }
        // The list is cleared and paging reset before loading, so the new sort starts from page 1.
        activity.quotes.clear();
        boolean isSuccess = false;
        activity.isAdapterCreated = isSuccess;
        activity.isDataLoaded = isSuccess;
        activity.page = 1;
        activity.loadQuotes();
        dialog.dismiss();
    }
}
