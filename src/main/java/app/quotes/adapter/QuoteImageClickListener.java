/*
 * Opens MakeQuotesActivity with the tapped image's URL under "imag", using the position captured
 * when the row was bound.
 */
package app.quotes.adapter;

import android.content.Intent;
import android.view.View;

import com.sollelia.textonphotoeditor.MakeQuotesActivity;

class QuoteImageClickListener implements View.OnClickListener {
    final ImagePickAdapter adapter;
    final int position;

    QuoteImageClickListener(ImagePickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, MakeQuotesActivity.class);
        // The adapter holds a plain Context, and starting an activity from a non-Activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imag", this.adapter.images.get(this.position).getImageUrl());
        adapter.context.startActivity(intent);

    }
}
