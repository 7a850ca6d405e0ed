/*
 * Checks CopyTextActivity both when reached from MakeQuotesActivity's add button and when started
 * directly with no network. The first test scrolls until the activity's isLoaded field turns true.
 * It then checks that the list holds nine quotes with its spinner hidden, and that tapping a row's
 * copy view puts that row's text on the clipboard and in a toast. The second test clears the
 * active network, checks the empty view and its message, restores the saved NetworkInfo and
 * retries.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.follow;
import static host.AndroidHost.start;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The copy-text list the quote maker's "add" opens: the latest text quotes, paged, copied on a tap. */
@RunWith(RobolectricTestRunner.class)
public class CopyTextTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theListPagesToTheLastQuoteAndATapCopiesAQuote() {
        Activity maker = start(new Intent(RuntimeEnvironment.getApplication(), MakeQuotesActivity.class));
        maker.findViewById(R.id.add).performClick();
        CopyTextActivity copyText = (CopyTextActivity) follow(maker);
        RecyclerView list = copyText.findViewById(R.id.rv_latest);
        waitFor(() -> list.getChildCount() > 0, "the first page");
        // Each check scrolls 200 px and advances the paused main looper 500 ms so further pages
        // can load; isLoaded is read straight from the activity's field.
        waitFor(() -> {
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return copyText.isLoaded;
        }, "the empty page after the last, scrolling down");
        // One more scroll and a full second afterwards show that no further page arrives once
        // isLoaded is set.
        list.scrollBy(0, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nine rows and no spinner row, unlike the main screen's lists.
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(copyText.findViewById(R.id.pb_latest).isShown());

        // The text is read before the tap so the clipboard and toast are compared with what the
        // row showed.
        TextView quote = list.getChildAt(0).findViewById(R.id.tv_quote);
        list.getChildAt(0).findViewById(R.id.ll_text_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) copyText.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(quote.getText().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANetworkItSaysSoAndTryAgainLoadsTheQuotes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is kept so the same one can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity copyText = start(new Intent(RuntimeEnvironment.getApplication(), CopyTextActivity.class));
        assertTrue(copyText.findViewById(R.id.ll_empty).isShown());
        assertEquals(copyText.getString(R.string.err_internet_not_conn), ((TextView) copyText.findViewById(R.id.tv_empty)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        copyText.findViewById(R.id.btn_empty_try).performClick();
        RecyclerView list = copyText.findViewById(R.id.rv_latest);
        waitFor(() -> list.getChildCount() > 0, "the first page");
        assertFalse(copyText.findViewById(R.id.ll_empty).isShown());
    }
}
