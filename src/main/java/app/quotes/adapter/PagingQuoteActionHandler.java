package app.quotes.adapter;

import android.content.Intent;

import app.quotes.callback.QuoteActionCallback;

import com.sollelia.textonphotoeditor.QuoteDetailsText;
import com.textonphoto.quotes.photo.maker.R;

class PagingQuoteActionHandler implements QuoteActionCallback {
    final QuotesPagingAdapter host;
    PagingQuoteActionHandler(QuotesPagingAdapter host) { this.host = host; }
    @Override
    public void onProceed(int i, String str) {
        Intent intent;
        // map the action type to a branch index
        char c = 65535;
        switch(str.hashCode()) {
            case 3322014: if (str.equals("list")) { c = 1; } break;
            case 109400031: if (str.equals("share")) { c = 0; } break;
        }
        switch(c) {
            case 1: { intent = new Intent(host.context, QuoteDetailsText.class); intent.putExtra("pos", i); intent.putExtra("arr", host.quotes); host.context.startActivity(intent); break; }
            case 0: { intent = new Intent("android.intent.action.SEND"); intent.setType("text/plain"); intent.putExtra("android.intent.extra.SUBJECT", host.context.getResources().getString(R.string.share_via)); intent.putExtra("android.intent.extra.TEXT", (host.quotes.get(i).getText() + "\n\n") + host.context.getResources().getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + host.context.getPackageName()); host.context.startActivity(Intent.createChooser(intent, host.context.getResources().getString(R.string.share_via))); break; }
            default: break;
        }
    }
}
