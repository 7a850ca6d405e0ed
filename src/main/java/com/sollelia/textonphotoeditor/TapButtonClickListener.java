/*
 * On click, passes the tapped view to the activity's didTapButton and then moves the text to the
 * next alignment through cycleAlignment.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class TapButtonClickListener implements android.view.View.OnClickListener {
    final MakeQuotesActivity activity;

    TapButtonClickListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.didTapButton(v);
        this.activity.cycleAlignment();
    }
}
