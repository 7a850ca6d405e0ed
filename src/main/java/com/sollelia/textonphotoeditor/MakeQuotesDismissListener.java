/*
 * On any dialog dismissal it posts MakeQuotesShowKeyboardRunnable 200 ms later, which focuses
 * quoteEditText and opens the soft keyboard for it.
 */
package com.sollelia.textonphotoeditor;

import android.content.DialogInterface;
import android.os.Handler;

class MakeQuotesDismissListener implements DialogInterface.OnDismissListener {
    final MakeQuotesActivity activity;

    MakeQuotesDismissListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        new Handler().postDelayed(new MakeQuotesShowKeyboardRunnable(this), 200);
    }
}
