/*
 * These tests cover the image and text quote detail screens. Each screen is started with a "pos"
 * page and an "arr" list fetched from the server through QuoteListTask. After each action,
 * onServer fetches the list again, so a test reads the server's counters instead of the screen's
 * own copy. openActions expands the floating menu before any action button is tapped. iconOf reads
 * the resource a drawable was built from, so a button's icon can be checked. The tests cover
 * counting a view, toggling a like, saving a picture once, a cut-off download, reports, actions
 * following the page shown, copy and share of text, and favourites.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.start;
import static host.AndroidHost.visibleTexts;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The image and text quote screens, opened at a quote of a list the server gave, as the lists open them. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailsTest {

    @Rule
    public final Backend backend = new Backend();
    private final Context app = RuntimeEnvironment.getApplication();

    /** A list as the server gives it (image_quotes_latest: ids 9..4; text_quotes_latest: 109..104). */
    static ArrayList<Quote> quotes(String method) {
        // Asks for page 1 with the device id and every other field empty. The list arrives through
        // the callback, and only the first list received is returned.
        QuotesHelper helper = new QuotesHelper(RuntimeEnvironment.getApplication());
        // The callback cannot assign a local variable, so it adds the list to this holder.
        List<ArrayList<Quote>> got = new ArrayList<>();
        new QuoteListTask(new QuoteListCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String result, String success, String message, ArrayList<Quote> list) {
                got.add(list);
            }
        }, helper.buildRequestBody(method, 1, helper.getDeviceId(), "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        // The task finishes on another thread, so the method blocks until onEnd has run.
        waitFor(() -> !got.isEmpty(), method);
        return got.get(0);
    }

    static Quote onServer(String method, String id) {
        // get() throws if the server's list has no quote with this id.
        return quotes(method).stream().filter(q -> q.getId().equals(id)).findFirst().get();
    }

    static <T extends Activity> T open(Class<T> screen, String method, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // "pos" picks the page the pager opens at, and "arr" is the whole list, so the screen sees
        // the same list a list screen would pass.
        return screen.cast(start(intent.putExtra("pos", pos).putExtra("arr", quotes(method))));
    }

    /** Taps the action menu's button, which shows the action buttons and the like count. */
    static void openActions(Activity screen, int menu) {
        ((FloatingActionMenu) screen.findViewById(menu)).toggle(false);
        // toggle(false) opens the menu without animation. Advancing the paused main clock one
        // second lets any delayed work the menu posted run before its buttons are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text already
        // satisfies this wait unless the toasts are reset first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), "the message " + text);
    }

    static int iconOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The icon of an action button: the top layer of its background. */
    static int iconOf(FloatingActionButton button) {
        LayerDrawable layers = (LayerDrawable) button.getBackground();
        // The icon is the last layer, at index count minus one.
        return iconOf(layers.getDrawable(layers.getNumberOfLayers() - 1));
    }

    @Test
    public void theImagePagerStartsAtTheQuoteShowsItsPictureCountsAViewAndTogglesTheLike() {
        // With ids 9, 8, 7, … in the list, page 2 is quote "7", which is the id the server is
        // asked about below.
        QuoteDetailsImage details = open(QuoteDetailsImage.class, "image_quotes_latest", 2);
        assertEquals(2, details.viewPager.getCurrentItem());
        // Each page's view is tagged with its position.
        ImageView page = details.viewPager.findViewWithTag(2);
        // Picasso hands the picture over after a delay on Android's clock, which only moves when told.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 64;
        }, "the quote's picture");
        assertEquals("6", onServer("image_quotes_latest", "7").getViews());
        // The screen's own list holds the same view count the server returns, so the count the
        // screen sent back is stored in its list as well.
        assertEquals("6", details.quotes.get(2).getViews());

        openActions(details, R.id.ll_image_actions);
        // Quote 7 starts at 9 likes. A like raises it to 10, an unlike brings it back to 9, and
        // the server ends at 9 too.
        assertTrue(visibleTexts(details).contains("9"));
        details.likeButton.performClick();
        waitForToast("You liked this quote");
        assertTrue(visibleTexts(details).contains("10"));
        assertEquals(R.mipmap.ic_like_hover, iconOf(details.likeButton));
        details.likeButton.performClick();
        waitForToast("You unliked this quote");
        assertTrue(visibleTexts(details).contains("9"));
        assertEquals("9", onServer("image_quotes_latest", "7").getLikes());
    }

    @Test
    public void saveDownloadsThePictureOnceAndCountsItAndShareSendsThatFile() {
        // With the permission already granted, the save starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuoteDetailsImage details = open(QuoteDetailsImage.class, "image_quotes_latest", 2);
        openActions(details, R.id.ll_image_actions);

        details.saveButton.performClick();
        waitForToast("Quote saved");
        File saved = new File(Environment.getExternalStorageDirectory(), "Quotes on Photo/quote7-green.png");
        assertTrue(saved.length() > 0);
        // The first save also raises the server's download count to "3".
        assertEquals("3", onServer("image_quotes_latest", "7").getDownloads());
        // The second save finds the file already there and only reports it.
        details.saveButton.performClick();
        waitForToast("Quote already saved");

        details.shareButton.performClick();
        // The chooser starts after work that finishes later, so the test waits for it. The shared
        // stream is the file that was just saved.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, "the share chooser");
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void aDownloadCutOffPartWayLeavesNoFileSoTheNextSaveTriesAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A picture server whose every answer breaks off after its first part, as a lost connection does.
        try (ServerSocket pictures = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                while (true) {
                    // Each connection reads the request once, then answers with headers and one
                    // 10-byte chunk ("a" is 10 in hex) and closes without the closing zero-length
                    // chunk. The reader therefore sees the body end early.
                    try (Socket s = pictures.accept()) {
                        s.getInputStream().read(new byte[4096]);
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n"
                                .getBytes(StandardCharsets.US_ASCII));
                    } catch (IOException e) {
                        // accept fails once the server socket is closed when the try block ends,
                        // and that failure ends this thread.
                        return;
                    }
                }
            }).start();
            ArrayList<Quote> list = new ArrayList<>();
            // The quote's picture address points at the local server above, so every download of
            // it breaks off.
            list.add(new Quote("7", "1", "Nature", "http://127.0.0.1:" + pictures.getLocalPort() + "/images/cut-green.png",
                    "", "", "9", false, "5", "2"));
            QuoteDetailsImage details = (QuoteDetailsImage) start(new Intent(app, QuoteDetailsImage.class).putExtra("pos", 0).putExtra("arr", list));
            openActions(details, R.id.ll_image_actions);
            File saved = new File(Environment.getExternalStorageDirectory(), "Quotes on Photo/cut-green.png");
            // The toast is reset on each attempt, so the second wait cannot be met by the first
            // attempt's toast. Both attempts must leave no file behind.
            for (int attempt = 0; attempt < 2; attempt++) {
                ShadowToast.reset();
                details.saveButton.performClick();
                waitForToast("Please try again");
                assertFalse(saved.exists());
            }
        }
    }

    @Test
    public void aReportNeedsTextAndIsSentWithTheServersReplyShown() throws Exception {
        QuoteDetailsImage details = open(QuoteDetailsImage.class, "image_quotes_latest", 2);
        openActions(details, R.id.ll_image_actions);
        details.reportButton.performClick();
        EditText text = details.bottomSheet.findViewById(R.id.et_report);
        details.bottomSheet.findViewById(R.id.button_report_submit).performClick();
        // A submit with empty text only shows a message and leaves the sheet open.
        assertEquals("Please write what is wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(details.bottomSheet.isShowing());

        text.setText("Not a quote");
        details.bottomSheet.findViewById(R.id.button_report_submit).performClick();
        waitForToast("Thank you, your report has been sent");
        assertFalse(details.bottomSheet.isShowing());
        // The report carries the shown quote's id "7" and the type "Image".
        assertEquals(1, backend.server.reports().size());
        assertEquals("7", backend.server.reports().get(0).get("post_id"));
        assertEquals("Not a quote", backend.server.reports().get(0).get("report"));
        assertEquals("Image", backend.server.reports().get(0).get("type"));
    }

    @Test
    public void everyActionFollowsThePageShown() {
        QuoteDetailsImage details = open(QuoteDetailsImage.class, "image_quotes_latest", 2);
        openActions(details, R.id.ll_image_actions);
        // Page 3 holds quote "6" (9, 8, 7, 6), whose like count of 2 is then shown.
        details.viewPager.setCurrentItem(3);
        assertEquals(3, details.position);
        assertTrue(visibleTexts(details).contains("2"));
        // Moving to the page counts a view for it, which arrives later, so the test waits for it.
        waitFor(() -> "32".equals(details.quotes.get(3).getViews()), "the view of the page shown");
        // Pages 2, 3 and 4 are held; page 1 went with its layout.
        assertEquals(3, details.viewPager.getChildCount());

        details.likeButton.performClick();
        waitForToast("You liked this quote");
        assertTrue(visibleTexts(details).contains("3"));
        // The like goes to quote 6 on the page shown, 2 becoming 3, while quote 7 keeps its 9
        // likes.
        assertEquals("3", onServer("image_quotes_latest", "6").getLikes());
        assertEquals("9", onServer("image_quotes_latest", "7").getLikes());
        // The favourite is stored for quote 6 only, again following the page shown.
        shadowOf(details).clickMenuItem(R.id.item_fav);
        OfflineHelper favourites = new OfflineHelper(app);
        assertTrue(favourites.isFavorite("6"));
        assertFalse(favourites.isFavorite("7"));
    }

    @Test
    public void theTextPagerLikesCopiesAndSharesTheQuoteShown() throws Exception {
        // The text list runs 109, 108, …, so page 1 is quote "108", which is the id the report
        // below carries.
        QuoteDetailsText details = open(QuoteDetailsText.class, "text_quotes_latest", 1);
        String quote = "Laughter with friends is the shortest way home.";
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals(quote, ((TextView) details.viewPager.findViewWithTag(1)).getText().toString());
        waitFor(() -> "20".equals(details.quotes.get(1).getViews()), "the view counted");

        openActions(details, R.id.ll_text_actions);
        details.likeButton.performClick();
        waitForToast("You liked this quote");
        assertTrue(visibleTexts(details).contains("15"));
        assertEquals(R.mipmap.ic_like_hover, iconOf(details.likeButton));

        details.copyButton.performClick();
        // Copy puts the quote's text on the clipboard and shows the same text as a toast.
        assertEquals(quote, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());
        assertEquals(quote, ShadowToast.getTextOfLatestToast());

        details.shareButton.performClick();
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the quote, a blank line, and then text that ends with the app's store
        // id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.textonphoto.quotes.photo.maker"));

        details.reportButton.performClick();
        ((EditText) details.bottomSheet.findViewById(R.id.et_report)).setText("Duplicate");
        details.bottomSheet.findViewById(R.id.button_report_submit).performClick();
        waitForToast("Thank you, your report has been sent");
        assertEquals("108", backend.server.reports().get(0).get("post_id"));
        assertEquals("Text", backend.server.reports().get(0).get("type"));
    }

    @Test
    public void theFavouriteIsAddedAndRemovedWithItsIconAndMessage() {
        QuoteDetailsText details = open(QuoteDetailsText.class, "text_quotes_latest", 1);
        OfflineHelper favourites = new OfflineHelper(app);
        // The first tap stores quote 108 under the type "Text" and switches the menu icon. The
        // second tap removes it and restores the icon.
        shadowOf(details).clickMenuItem(R.id.item_fav);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_fav_hover, iconOf(details.favMenuItem.getIcon()));
        assertEquals("108", favourites.getQuotesByType("Text").get(0).getId());

        shadowOf(details).clickMenuItem(R.id.item_fav);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_fav, iconOf(details.favMenuItem.getIcon()));
        assertTrue(favourites.getQuotesByType("Text").isEmpty());
    }
}
