/*
 * Runs QuoteListTask, QuotesLoadTask, StatusTask, AppInfoTask and CategoryListTask against the
 * Backend rule, each with a request body from QuotesHelper and a callback derived from Ends. A
 * callback records one value in the shared ended list. waitForEnd holds the test until that list
 * is non-empty, and the test then reads ended.get(0). Where a test runs two tasks it clears ended
 * in between, so the second wait cannot be satisfied by the first task's value.
 */
package app.quotes.tasks;

import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.quotes.callback.AppInfoCallback;
import app.quotes.callback.StatusCallback;
import app.quotes.callback.QuoteListCallback;
import app.quotes.callback.HomeCallback;
import app.quotes.callbacks.CategoryListCallback;
import app.quotes.model.CategoryItem;
import app.quotes.model.Quote;

import com.sollelia.utils.AppConfig;
import com.sollelia.utils.QuotesHelper;

import host.Backend;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each task against the backend stand-in, with its request built as the screens build it. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Rule
    public final Backend backend = new Backend();
    private final QuotesHelper helper = new QuotesHelper(RuntimeEnvironment.getApplication());
    /**
     * JUnit builds a new instance for each test method, so ended starts empty in every test;
     * callbacks add to it and the test reads it.
     */
    private final List<Object> ended = new ArrayList<>();

    /**
     * Only the method, page, quote id and like vary. The device id is fixed at "device-1", the
     * last argument is null and the rest are empty strings.
     */
    private RequestBody request(String method, int page, String quoteId, String like) {
        return helper.buildRequestBody(method, page, "device-1", quoteId, "", like, "", "", "", "", "", "", "", "", null);
    }

    /**
     * Gives every callback method an empty body so a test overrides only the one its task calls;
     * as an inner class, each subclass can reach ended. The single three-string onEnd is the
     * override that both the StatusTask and AppInfoTask tests replace.
     */
    private abstract class Ends implements QuoteListCallback, StatusCallback, AppInfoCallback, HomeCallback, CategoryListCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
        }

        @Override
        public void onEnd(String result, String success, String message) {
        }

        @Override
        public void onEnd(String result, ArrayList<Quote> featured, ArrayList<Quote> latest, ArrayList<Quote> popular,
                          ArrayList<Quote> topLiked, ArrayList<Quote> latestTexts) {
        }

        @Override
        public void onResult(String result, String success, String message, ArrayList<CategoryItem> imageCategories,
                             ArrayList<CategoryItem> textCategories) {
        }
    }

    private void waitForEnd() {
        // This is only meaningful when ended was empty before the task ran.
        waitFor(() -> !ended.isEmpty(), "the task's end");
    }

    @Test
    public void aListIsPagedAndEndsWithAnEmptyPage() {
        new QuoteListTask(new Ends() {
            @Override
            public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
                ended.add(quotes);
                assertEquals("1", result);
            }
        }, request("text_quotes_latest", 2, "", "")).execute();
        waitForEnd();
        // ended holds Objects, so the page is read back through a wildcard list cast.
        ArrayList<?> secondPage = (ArrayList<?>) ended.get(0);
        assertFalse(secondPage.isEmpty());

        ended.clear();
        new QuoteListTask(new Ends() {
            @Override
            public void onEnd(String result, String success, String message, ArrayList<Quote> quotes) {
                ended.add(quotes);
            }
        }, request("text_quotes_latest", 3, "", "")).execute();
        waitForEnd();
        // An empty page 3 after a non-empty page 2 is the end of this list.
        assertTrue(((ArrayList<?>) ended.get(0)).isEmpty());
    }

    @Test
    public void theHomeListsArriveTogether() {
        new QuotesLoadTask(new Ends() {
            @Override
            public void onEnd(String result, ArrayList<Quote> featured, ArrayList<Quote> latest, ArrayList<Quote> popular,
                              ArrayList<Quote> topLiked, ArrayList<Quote> latestTexts) {
                assertEquals("1", result);
                assertFalse(featured.isEmpty() || latest.isEmpty() || popular.isEmpty() || topLiked.isEmpty());
                assertFalse(latestTexts.get(0).getText().isEmpty());
                // The result is recorded only after the checks above pass, so the wait ends only
                // once all five lists have been checked.
                ended.add(result);
            }
        }, request("get_home", 0, "", "")).execute();
        waitForEnd();
    }

    @Test
    public void aLikeIsToggledOnTheServer() {
        new StatusTask(new Ends() {
            @Override
            public void onEnd(String result, String success, String message) {
                ended.add(success);
            }
        }, request("get_text_like", 0, "101", "1")).execute();
        waitForEnd();
        // A like of "1" for quote 101 is expected to report success "1".
        assertEquals("1", ended.get(0));

        ended.clear();
        new StatusTask(new Ends() {
            @Override
            public void onEnd(String result, String success, String message) {
                ended.add(success);
            }
        }, request("get_text_like", 0, "101", "0")).execute();
        waitForEnd();
        // The same quote with like "0" is expected to answer "0", the reverse of the first call.
        assertEquals("0", ended.get(0));
    }

    @Test
    public void appDetailsAndCategoriesAreRead() {
        new AppInfoTask(new Ends() {
            @Override
            public void onEnd(String result, String successCode, String message) {
                ended.add(result);
            }
        }, request("get_app_details", 0, "", "")).execute();
        waitForEnd();
        assertEquals("1", ended.get(0));
        // The task is expected to fill the static AppConfig.aboutInfo, which this check reads
        // after the task ends.
        assertFalse(AppConfig.aboutInfo.getAppName().isEmpty());

        ended.clear();
        new CategoryListTask(new Ends() {
            @Override
            public void onResult(String result, String success, String message, ArrayList<CategoryItem> imageCategories,
                                 ArrayList<CategoryItem> textCategories) {
                // Both category kinds must be non-empty before the result is recorded.
                assertFalse(imageCategories.isEmpty() || textCategories.isEmpty());
                ended.add(result);
            }
        }, request("get_cat_list", 0, "", "")).execute();
        waitForEnd();
        assertEquals("1", ended.get(0));
    }
}
