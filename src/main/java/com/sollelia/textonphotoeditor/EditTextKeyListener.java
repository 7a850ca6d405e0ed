/*
 * Cancels an edit in MakeQuotesActivity when Back reaches the custom edit field. It leaves edit
 * mode, drops focus, and copies the displayed quote's text, colour, bold state and size back into
 * the edit field, discarding unapplied changes. It is the reverse of ApplyTextClickListener, which
 * sets the appliedBold and textSize values read here.
 */
package com.sollelia.textonphotoeditor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.sollelia.utils.CustomEditText;

class EditTextKeyListener implements CustomEditText.KeyImeListener {
    final MakeQuotesActivity activity;

    EditTextKeyListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onKey(int keyCode, KeyEvent event) {
        // Keys other than Back are ignored.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            this.activity.setEditMode(false);
            this.activity.quoteEditText.clearFocus();
            // Anything typed since the last apply is overwritten with the displayed text.
            this.activity.quoteEditText.setText(this.activity.quoteText.getText());
            this.activity.quoteEditText.setTextColor(this.activity.quoteText.getTextColors());
            // When boldToggled is set, bold is reset from appliedBold: true gives bold, false
            // gives normal with a tinted button.
            if (this.activity.boldToggled) {
                if (this.activity.appliedBold) {
                    this.activity.boldButton.setColorFilter(null);
                    this.activity.quoteEditText.setTypeface(this.activity.quoteText.getTypeface(), Typeface.BOLD);
                } else {
                    this.activity.boldButton.setColorFilter(Color.GRAY);
                    this.activity.quoteEditText.setTypeface(this.activity.quoteText.getTypeface(), Typeface.NORMAL);
                }
            }
            // Cleared after the check so a later Back leaves bold alone until the user toggles it
            // again.
            this.activity.boldToggled = false;
            // Size returns to the last applied value, in sp.
            this.activity.boxedVertical.setValue(this.activity.textSize);
            this.activity.quoteEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.activity.textSize);
            this.activity.restoreAlign();
        }
    }
}
