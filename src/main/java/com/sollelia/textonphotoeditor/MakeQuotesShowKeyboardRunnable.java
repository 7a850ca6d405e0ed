/*
 * Posted by MakeQuotesDismissListener after a dialog closes. Focus is requested first because
 * showSoftInput only opens the keyboard for the view that has focus; flag 0 adds no show option.
 */
package com.sollelia.textonphotoeditor;

class MakeQuotesShowKeyboardRunnable implements Runnable {
    final MakeQuotesDismissListener listener;

    MakeQuotesShowKeyboardRunnable(MakeQuotesDismissListener makeQuotesDismissListener) {
        this.listener = makeQuotesDismissListener;
    }

    @Override
    public void run() {
        this.listener.activity.quoteEditText.requestFocus();
        this.listener.activity.inputMethodManager.showSoftInput(this.listener.activity.quoteEditText, 0);
    }
}
