package com.sollelia.textonphotoeditor;

class MakeQuotesShowKeyboardRunnable implements Runnable {
    final MakeQuotesDismissListener holder;

    MakeQuotesShowKeyboardRunnable(MakeQuotesDismissListener makeQuotesDismissListener) {
        this.holder = makeQuotesDismissListener;
    }

    @Override
    public void run() {
        // Focus must be on quoteEditText first, because showSoftInput opens the keyboard for the
        // focused view.
        this.holder.activity.quoteEditText.requestFocus();
        this.holder.activity.inputMethodManager.showSoftInput(this.holder.activity.quoteEditText, 0);
    }
}
