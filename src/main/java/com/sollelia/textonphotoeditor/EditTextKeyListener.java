package com.sollelia.textonphotoeditor;

import android.view.KeyEvent;

import com.sollelia.utils.CustomEditText;

/**
 * Back key while editing: discards the edit and restores the last applied state.
 */
class EditTextKeyListener implements CustomEditText.KeyImeListener {
    final MakeQuotesActivity activity;

    EditTextKeyListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onKey(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Other keys are ignored.
        if (4 == event.getKeyCode()) {
            this.activity.setEditMode(false);
            this.activity.quoteEditText.clearFocus();
            // Text and colour are copied back from the committed quoteText.
            this.activity.quoteEditText.setText(this.activity.quoteText.getText());
            this.activity.quoteEditText.setTextColor(this.activity.quoteText.getTextColors());
            // When boldToggled is set, bold is reset from appliedBold: true gives bold (style
            // 1), false gives normal (style 0) with a tinted button.
            if (this.activity.boldToggled) {
                if (this.activity.appliedBold) {
                    this.activity.boldButton.setColorFilter(null);
                    this.activity.quoteEditText.setTypeface(this.activity.quoteText.getTypeface(), 1);
                } else {
                    this.activity.boldButton.setColorFilter(-7829368);
                    this.activity.quoteEditText.setTypeface(this.activity.quoteText.getTypeface(), 0);
                }
            }
            this.activity.boldToggled = false;
            // Size returns to the last applied value, in sp (unit 2).
            this.activity.boxedVertical.setValue(this.activity.textSize);
            this.activity.quoteEditText.setTextSize(2, this.activity.textSize);
            this.activity.restoreAlign();
        }
    }
}
