/*
 * Commits the text being edited in MakeQuotesActivity to the displayed quote. It leaves edit mode
 * and hides the keyboard. It then copies text, colour, font, weight and size from the edit field
 * to the quote view and records the applied values.
 */
package com.sollelia.textonphotoeditor;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.sollelia.utils.DragTouchListener;

class ApplyTextClickListener implements android.view.View.OnClickListener {
    final MakeQuotesActivity activity;

    ApplyTextClickListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setEditMode(false);
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.quoteEditText.getWindowToken(), 0);
        this.activity.quoteText.setText(this.activity.quoteEditText.getText());
        this.activity.quoteText.setTextColor(this.activity.quoteEditText.getTextColors());
        this.activity.fontAdapter.setSelectedPosition(this.activity.fontPager.getCurrentItem());
        if (this.activity.bold) {
            this.activity.quoteText.setTypeface(this.activity.quoteEditText.getTypeface(), Typeface.BOLD);
        } else {
            this.activity.quoteText.setTypeface(this.activity.quoteEditText.getTypeface(), Typeface.NORMAL);
        }
        // Cleared because the bold choice is now applied; EditTextKeyListener resets bold on Back
        // only while this flag is set.
        this.activity.boldToggled = false;
        this.activity.appliedBold = this.activity.bold;
        // Saved so that Back in EditTextKeyListener can return the slider and the edit field to
        // this size.
        this.activity.textSize = this.activity.boxedVertical.getValue();
        this.activity.quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.activity.boxedVertical.getValue());
        // A new drag listener is attached on every apply.
        this.activity.quoteText.setOnTouchListener(new DragTouchListener(this.activity.quoteText));
        this.activity.applyCutoutAlign();
    }
}
