/*
 * Callback given to the helper of MyCollectionAdapter; onProceed acts on the saved file at pos
 * according to the action string. "list" opens MyCollectionDetail with the position as "pos" and
 * the full path list as "array". "share" shares that file through the helper. Any other action
 * does nothing.
 */
package app.quotes.adapter;

import android.content.Intent;

import com.sollelia.textonphotoeditor.MyCollectionDetail;

import app.quotes.callback.QuoteActionCallback;

class MyCollectionActionCallback implements QuoteActionCallback {
    final MyCollectionAdapter adapter;


    MyCollectionActionCallback(MyCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProceed(int pos, String action) {
        switch (action) {
            case "list":
                Intent intent = new Intent(this.adapter.context, MyCollectionDetail.class);
                intent.putExtra("pos", pos);
                intent.putExtra("array", this.adapter.paths);
                adapter.context.startActivity(intent);
                break;
            case "share":
                this.adapter.utils.shareImage(this.adapter.paths.get(pos));
                break;
        }
    }


}
