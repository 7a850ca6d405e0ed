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
    public void onProceed(int i, String str) {
        // 0 = "share", 1 = "list", -1 = anything else
        int action;
        // The hash test only narrows the choice; equals decides, so a different string with a
        // matching hash still gets -1.
        int hashCode = str.hashCode();
        if (hashCode != 3322014) {
            if (hashCode == 109400031 && str.equals("share")) {
                action = 0;
            } else {
                action = -1;
            }
        } else if (str.equals("list")) {
            action = 1;
        } else {
            action = -1;
        }
        // Action -1 falls through both branches and does nothing.
        if (action != 0) {
            if (action == 1) {
                Intent intent = new Intent(this.adapter.context, MyCollectionDetail.class);
                intent.putExtra("pos", i);
                intent.putExtra("array", this.adapter.paths);
                adapter.context.startActivity(intent);
            }
        } else {
            this.adapter.utils.shareImage(this.adapter.paths.get(i));
        }
    }


}
