/*
 * Callback given to the helper of PlainImageAdapter. onProceed opens QuoteDetailsImage with the
 * position under "pos" and the adapter's whole quote list under "arr", ignoring the string
 * argument.
 */
package app.quotes.adapter;

import android.content.Intent;

import com.sollelia.textonphotoeditor.QuoteDetailsImage;

import app.quotes.callback.QuoteActionCallback;

class PlainActionCallback implements QuoteActionCallback {
    final PlainImageAdapter adapter;

    PlainActionCallback(PlainImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProceed(int i, String str) {
        Intent intent = new Intent(this.adapter.context, QuoteDetailsImage.class);
        intent.putExtra("pos", i);
        intent.putExtra("arr", this.adapter.images);
        adapter.context.startActivity(intent);
    }


}
