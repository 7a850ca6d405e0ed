/*
 * Drives MainActivity, the screens it opens and SearchQuotes against the Backend rule on
 * Robolectric's paused main looper, so time moves only when a helper advances it. pass, slide and
 * idle move the clock. shownList and centreFeatured find the page in view by comparing child left
 * edges with the pager's scroll, and started pulls intents from the shadow until one matches.
 * Screens are told apart by the action bar title, lists by adapter counts, and other activities by
 * the intents and extras they are started with. Network loss goes through the ConnectivityManager
 * shadow and is undone with the saved NetworkInfo.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.idle;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.start;
import static host.AndroidHost.visibleTexts;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.quotes.model.Quote;
import app.quotes.tasks.QuoteListTask;

import com.google.android.material.navigation.NavigationView;
import com.sollelia.utils.AppConfig;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its drawer screens, the home, search and a category's quotes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final Backend backend = new Backend();
    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity openMain() {
        MainActivity main = (MainActivity) start(new Intent(app, MainActivity.class));
        // count is -1 until the adapter is set, so this waits for the home text list's adapter to
        // hold at least one quote.
        waitFor(() -> count(main.findViewById(R.id.rv_home_text)) > 0, "the home lists");
        return main;
    }

    /** Lets the ad gate (no ad ever fills: its 2 s wait) and a list's 500 ms paging delay pass. */
    private static void pass() {
        // One 2 s step is longer than the 500 ms delay, so both waits end together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    /** Robolectric draws no frames, and a drawer or pager slides on its frames: run them. */
    private static void slide(View view) {
        // 40 frames of 16 ms give 640 ms of clock; computeScroll after each frame lets a
        // scroller-driven slide move to its next position.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    private static void tab(Activity activity, int tab) {
        activity.findViewById(tab).performClick();
        // Sliding the pager after the tab click lets the new page settle before shownList compares
        // left edges.
        slide(activity.findViewById(R.id.viewpager));
    }

    private static int count(RecyclerView list) {
        // -1 tells a list with no adapter yet apart from one with an empty adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String title(MainActivity main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** The list on the page the tab pager shows. */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the scroll offset is the one in view; its list is
            // rv_latest or, on category pages, rv_category.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_latest);
                return list != null ? list : pager.getChildAt(i).findViewById(R.id.rv_category);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // A row's left and top are relative to the list, so this is the row's centre in the list's
        // own coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point make a tap for the list's touch handling;
        // pass then lets any delay before the next screen opens run out.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass();
    }

    private static SearchView searchBox(Activity activity, int toolbar) {
        MenuItem item = ((Toolbar) activity.findViewById(toolbar)).getMenu().findItem(R.id.search);
        // The item is expanded first so its SearchView is live when a test sets the query.
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /** The next intent the activity starts for the screen (or, for a chooser, the intent it offers). */
    private static Intent started(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand its result out, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each call takes the next started intent off the shadow's queue, so intents that
            // match neither case are passed over.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction()) && screen == null) {
                // For a chooser, the intent it wraps in EXTRA_INTENT is returned.
                found[0] = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            } else if (intent != null && screen != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(screen.getName())) {
                found[0] = intent;
            }
            return found[0] != null;
        }, screen == null ? "a chooser" : screen.getSimpleName());
        return found[0];
    }

    private static View centreFeatured(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_home);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The featured pager has left padding, so the centred page starts at the scroll offset
            // plus that padding.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no featured page shown");
    }

    /** Scrolls the list to its end, as a user would, until an empty page hides its spinner row. */
    private static void scrollToEnd(RecyclerView list) {
        waitFor(() -> {
            // Scrolling 10000 px at a time reaches the bottom; pass lets the next page load before
            // the last row is checked.
            list.scrollBy(0, 10000);
            pass();
            View last = list.getLayoutManager().findViewByPosition(count(list) - 1);
            // findViewByPosition is null while the last row is off screen, so the check waits for
            // that row to be laid out.
            return last != null && last.findViewById(R.id.pb) != null && last.findViewById(R.id.pb).getVisibility() == View.GONE;
        }, "the end of the list");
    }

    private static String featuredLikes(MainActivity main) {
        return ((TextView) centreFeatured(main).findViewById(R.id.tv_home_vp_like)).getText().toString();
    }

    @Test
    public void theMainScreenKeepsTheAppDetailsAndItsDrawerOpensEachScreen() {
        MainActivity main = openMain();
        assertEquals("Home", title(main));
        // The in-memory copy is dropped so loadAboutData must read what opening the main screen
        // saved.
        AppConfig.aboutInfo = null;
        assertTrue(new OfflineHelper(app).loadAboutData());
        assertEquals("Quotes on Photos", AppConfig.aboutInfo.getAppName());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child; clicking it opens the
            // drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        slide(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open is expected to close it, not finish the activity.
        main.onBackPressed();
        slide(drawerLayout);
        assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
        assertFalse(main.isFinishing());

        // Opening a list from home first puts a screen over Home. Later, one back returns Home and
        // a second finishes the activity.
        main.findViewById(R.id.button_all_latest).performClick();
        idle();
        int[] items = {R.id.nav_category, R.id.nav_latest, R.id.nav_topLiked, R.id.nav_fav};
        String[] titles = {"Categories", "Latest", "Top liked", "Favourites"};
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            assertEquals(titles[i], title(main));
            // Every one of these screens is expected to show an Image tab label.
            assertTrue(visibleTexts(main).contains("Image"));
        }
        drawer(main, R.id.nav_settings);
        // Settings and the quote maker open as separate activities, found among the started
        // intents.
        started(main, SettingActivity.class);
        drawer(main, R.id.nav_quotemaker);
        started(main, MakeQuotesActivity.class);

        main.onBackPressed();
        idle();
        assertEquals("Home", title(main));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHomeShowsTheServersListsAndOpensSharesAndSearchesThem() {
        MainActivity main = openMain();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter().getCount());
        for (int id : new int[]{R.id.tv_no_latest, R.id.tv_no_pop, R.id.tv_no_top, R.id.tv_no_text}) {
            // Each home section's count label reads 6 Quotes.
            assertEquals("6 Quotes", ((TextView) main.findViewById(id)).getText().toString());
        }
        centreFeatured(main).findViewById(R.id.iv_vp_home).performClick();
        pass();
        Intent details = started(main, QuoteDetailsImage.class);
        // At start the centred featured page is the middle of three, so position 1 of a
        // three-quote list is passed.
        assertEquals(1, details.getIntExtra("pos", -1));
        assertEquals(3, ((ArrayList<?>) details.getSerializableExtra("arr")).size());

        tap(main.findViewById(R.id.rv_home_popular), 1);
        Quote secondPopular = (Quote) ((ArrayList<?>) started(main, QuoteDetailsImage.class).getSerializableExtra("arr")).get(1);
        // Row 1 of the popular list is expected to carry the quote with id 3, passed in the arr
        // extra.
        assertEquals("3", secondPopular.getId());

        centreFeatured(main).findViewById(R.id.ll_vp_home_share).performClick();
        pass();
        // null asks started for a chooser, whose wrapped intent is an image share.
        Intent share = started(main, null);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getType().startsWith("image/"));

        searchBox(main, R.id.toolbar).setQuery("road", true);
        // Submitting the query opens SearchQuotes with the query in the search extra.
        assertEquals("road", started(main, SearchQuotes.class).getStringExtra("search"));
    }

    @Test
    public void theFeaturedLikeTogglesOnTheServerAndShowsTheNewCount() {
        MainActivity main = openMain();
        int before = Integer.parseInt(featuredLikes(main));
        centreFeatured(main).findViewById(R.id.ll_vp_home_like).performClick();
        // Liking adds one to the shown count and liking again takes it back, each followed by its
        // toast.
        waitFor(() -> featuredLikes(main).equals(String.valueOf(before + 1)), "the new count");
        assertEquals("You liked this quote", ShadowToast.getTextOfLatestToast());
        centreFeatured(main).findViewById(R.id.ll_vp_home_like).performClick();
        waitFor(() -> featuredLikes(main).equals(String.valueOf(before)), "the count back");
        assertEquals("You unliked this quote", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachAllButtonOpensItsListAndBackReturnsHome() {
        MainActivity main = openMain();
        int[] buttons = {R.id.button_all_latest, R.id.button_all_text, R.id.button_all_top, R.id.button_all_popular};
        // The all-texts button also opens the Latest screen, but on its second tab, as the pager
        // check below expects.
        String[] titles = {"Latest", "Latest", "Top liked", "Popular"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(titles[i], title(main));
            // Each list is pushed on the fragment back stack under its title, so back returns
            // Home.
            assertEquals(titles[i], main.getSupportFragmentManager().getBackStackEntryAt(0).getName());
            assertEquals(buttons[i] == R.id.button_all_text ? 1 : 0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
            main.onBackPressed();
            idle();
            assertEquals("Home", title(main));
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineTheScreensShowTheErrorViewWhoseRetryLoadsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = (MainActivity) start(new Intent(app, MainActivity.class));
        // Offline, the home shows the error view and a toast with the same message.
        assertTrue(visibleTexts(main).containsAll(List.of("No internet connection", "Retry")));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.findViewById(R.id.btn_empty_try).performClick();
        // After the retry, all six home text quotes are expected.
        waitFor(() -> count(main.findViewById(R.id.rv_home_text)) == 6, "the home lists");

        shadowOf(connectivity).setActiveNetworkInfo(null);
        drawer(main, R.id.nav_latest);
        assertTrue(visibleTexts(main).contains("No internet connection"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Several pages can hold a btn_empty_try, and findViewById would return only the first, so
        // every touchable with that id is clicked.
        for (View retry : main.findViewById(R.id.viewpager).getTouchables()) {
            if (retry.getId() == R.id.btn_empty_try) {
                retry.performClick();
            }
        }
        waitFor(() -> shownList(main).getAdapter() != null, "the latest quotes");
    }

    @Test
    public void categoriesFilterAsOneTypesAndOpenTheTappedCategorysQuotes() {
        MainActivity main = openMain();
        drawer(main, R.id.nav_category);
        waitFor(() -> visibleTexts(main).containsAll(List.of("Life", "Love", "Motivation")), "the image categories");
        tab(main, R.id.tv_tab_text);
        assertTrue(visibleTexts(main).containsAll(List.of("Friendship", "Life", "Motivation")));
        // Set without submitting, the query filters the grid in place; of Friendship, Life and
        // Motivation, only Motivation contains "mo".
        searchBox(main, R.id.toolbar).setQuery("mo", false);
        waitFor(() -> count(shownList(main)) == 1, "the filtered grid");
        tap(shownList(main), 0);
        Intent category = started(main, QuotesByCategory.class);
        assertEquals("6", category.getStringExtra("cid"));
        assertEquals("Motivation", category.getStringExtra("cname"));
        // pos 1 is the text tab the category was opened from.
        assertEquals(1, category.getIntExtra("pos", -1));

        // The captured intent is started directly to open the category's quotes.
        Activity quotes = start(category);
        RecyclerView list = quotes.findViewById(R.id.rv_quote_by_cat);
        waitFor(() -> count(list) > 0, "the category's quotes");
        scrollToEnd(list);
        // Three quotes plus the spinner row left at the end.
        assertEquals(3 + 1, count(list));
        assertTrue(visibleTexts(quotes).contains("Courage is a tired heart that still ties its shoes."));
        searchBox(quotes, R.id.tb_quotes_by_cat).setQuery("heart", true);
        assertEquals("heart", started(quotes, SearchQuotes.class).getStringExtra("search"));
    }

    @Test
    public void latestPopularAndTopLikedPageToAnEmptyPageAndSearch() {
        MainActivity main = openMain();
        // Latest and Top liked are reached through the drawer, and Popular through its home
        // button.
        Runnable[] screens = {
            () -> drawer(main, R.id.nav_latest),
            () -> main.findViewById(R.id.button_all_popular).performClick(),
            () -> drawer(main, R.id.nav_topLiked)};
        for (Runnable screen : screens) {
            screen.run();
            idle();
            for (int tab : new int[]{R.id.tv_tab_image, R.id.tv_tab_text}) {
                tab(main, tab);
                RecyclerView list = shownList(main);
                waitFor(() -> count(list) > 0, title(main) + " quotes");
                scrollToEnd(list);
                // 9 quotes in pages of 6, then an empty page stops the paging.
                assertEquals(9 + 1, count(list));
            }
        }
        View row = shownList(main).getChildAt(0);
        row.findViewById(R.id.ll_text).performClick();
        pass();
        // The details screen is expected to get the adapter position of the tapped row.
        assertEquals(shownList(main).getChildAdapterPosition(row), started(main, QuoteDetailsText.class).getIntExtra("pos", -1));
        searchBox(main, R.id.toolbar).setQuery("walk", true);
        Intent search = started(main, SearchQuotes.class);
        assertEquals("walk", search.getStringExtra("search"));
        // pos is 1 because the text tab was the last one shown.
        assertEquals(1, search.getIntExtra("pos", -1));
    }

    @Test
    public void searchPagesItsResultsSwitchesTypeAndTakesANewQuery() {
        // Started with the query o on the image tab, position 0.
        SearchQuotes search = (SearchQuotes) start(new Intent(app, SearchQuotes.class).putExtra("search", "o").putExtra("pos", 0));
        RecyclerView images = search.findViewById(R.id.rv_search_image);
        RecyclerView texts = search.findViewById(R.id.rv_search_text);
        waitFor(() -> count(images) > 0, "the image results");
        scrollToEnd(images);
        assertEquals(9 + 1, count(images));

        shadowOf(search).clickMenuItem(R.id.menu_filter);
        Dialog filter = shownDialog();
        // Choosing the text radio button in the filter dialog and confirming switches to text
        // results.
        filter.findViewById(R.id.rb_text).performClick();
        filter.findViewById(R.id.button_select_type).performClick();
        waitFor(() -> count(texts) > 0, "the text results");
        scrollToEnd(texts);
        // Eight text matches plus the spinner row, with the image list hidden.
        assertEquals(8 + 1, count(texts));
        assertFalse(images.isShown());

        searchBox(search, R.id.tb_search).setQuery("friend", true);
        // A submitted query replaces the results: two matches plus the spinner row.
        waitFor(() -> count(texts) == 2 + 1, "the new results");
        assertTrue(visibleTexts(search).contains("A good friend turns a long walk into a short story."));
    }

    @Test
    public void aRequestFromAnotherAppIsRefusedWithTheUnauthorisedDialog() {
        SearchQuotes search = (SearchQuotes) start(new Intent(app, SearchQuotes.class).putExtra("search", "o").putExtra("pos", 0));
        // The wrapped context reports another package name, so the request is built as that app's;
        // SearchResultCallback on the open screen shows the refusal.
        Context stranger = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.stranger";
            }
        };
        new QuoteListTask(new SearchResultCallback(search), new QuotesHelper(stranger).buildRequestBody("search_image_quotes",
                1, "", "", "o", "", "", "", "", "", "", "", "", "", null)).execute();
        waitFor(() -> visibleTexts(search).contains("Unauthorised access"), "the unauthorised dialog");
        assertTrue(visibleTexts(search).contains("Unauthorized access: this app is not registered"));
    }

    @Test
    public void favouritesListTheSavedImageAndTextQuotes() {
        OfflineHelper saved = new OfflineHelper(app);
        // Both are saved before the main screen opens, one under the image type string and one
        // under the text type string, so each Favourites tab holds one quote.
        String picture = AppConfig.serverUrl + "/images/orange.png";
        saved.addFavorite(new Quote("3", "3", "Motivation", picture, picture, "", "9", false, "55", "1"), app.getString(R.string.image));
        saved.addFavorite(new Quote("102", "5", "Friendship", "", "", "A good friend turns a long walk into a short story.",
                "9", false, "22", "1"), app.getString(R.string.text));
        MainActivity main = openMain();
        drawer(main, R.id.nav_fav);
        waitFor(() -> count(shownList(main)) == 1, "the saved image quote");
        tab(main, R.id.tv_tab_text);
        waitFor(() -> count(shownList(main)) == 1, "the saved text quote");
        assertTrue(visibleTexts(main).contains("A good friend turns a long walk into a short story."));
    }

    @Test
    public void inTextListsALikeTogglesCountAndIconAndShareAndTapWork() {
        MainActivity main = openMain();
        RecyclerView texts = main.findViewById(R.id.rv_home_text);
        TextView likes = texts.getChildAt(0).findViewById(R.id.tv_like_text);
        int before = Integer.parseInt(likes.getText().toString());
        // liked runs 1 then 0. The first click expects the count before+1 and the hover icon; the
        // second expects before and the plain icon.
        for (int liked = 1; liked >= 0; liked--) {
            int expected = before + liked;
            texts.getChildAt(0).findViewById(R.id.ll_text_like).performClick();
            waitFor(() -> ((TextView) texts.getChildAt(0).findViewById(R.id.tv_like_text)).getText().toString()
                    .equals(String.valueOf(expected)), "the new count");
            ImageView icon = texts.getChildAt(0).findViewById(R.id.iv_like_text);
            assertEquals(liked == 1 ? R.mipmap.ic_like_grey_hover : R.mipmap.ic_like_grey,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        String quote = ((TextView) texts.getChildAt(0).findViewById(R.id.tv_quote)).getText().toString();
        texts.getChildAt(0).findViewById(R.id.ll_text_share).performClick();
        pass();
        String shared = started(main, null).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the quote and ends with the fixed string asserted below.
        assertTrue(shared.startsWith(quote));
        assertTrue(shared.endsWith("https://play.google.com/store/apps/details?id=com.textonphoto.quotes.photo.maker"));
        texts.getChildAt(0).findViewById(R.id.ll_text).performClick();
        pass();
        Intent details = started(main, QuoteDetailsText.class);
        // The quote at pos in the arr extra must be the tapped row's text.
        assertEquals(quote, ((Quote) ((ArrayList<?>) details.getSerializableExtra("arr")).get(details.getIntExtra("pos", -1))).getText());
    }
}
