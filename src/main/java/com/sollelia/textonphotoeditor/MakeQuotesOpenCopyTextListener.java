/*
 * Opens CopyTextActivity from MakeQuotesActivity after passing the tapped view to didTapButton. No
 * extras are put on the Intent, so the new screen gets no data from the editor.
 */
package com.sollelia.textonphotoeditor;

import android.content.Intent;
import android.view.View;

class MakeQuotesOpenCopyTextListener implements View.OnClickListener {
    final MakeQuotesActivity activity;

    MakeQuotesOpenCopyTextListener(MakeQuotesActivity makeQuotesActivity) {
        this.activity = makeQuotesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.didTapButton(view);
        Intent intent = new Intent(this.activity, CopyTextActivity.class);
        this.activity.startActivity(intent);
    }
}
