/*
 * Opens AcitivityAbout through start and checks where its details come from. Online they are
 * fetched from the Backend rule; offline they are read back from what OfflineHelper saved; with no
 * saved copy only the title shows. AppConfig.aboutInfo is static state that the tests reset or set
 * by hand to control what the screen and saveAboutData find. A request built for another package
 * name is passed to AppInfoTask with an AboutRequestCallback on the open screen, so the
 * unauthorised dialog appears there.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.shownDialog;
import static host.AndroidHost.start;
import static host.AndroidHost.visibleTexts;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.quotes.model.AppInfo;
import app.quotes.tasks.AppInfoTask;

import com.sollelia.utils.AppConfig;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final Backend backend = new Backend();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These are the six texts expected after the screen title, in the order visibleTexts reports
     * them.
     */
    private static final List<String> DETAILS = Arrays.asList("Quotes on Photos", "1.0", "team@example.com",
            "https://example.com", "Stand-in Team", "+1 555 0100");

    private AcitivityAbout about() {
        return (AcitivityAbout) start(new Intent(app, AcitivityAbout.class));
    }

    private void goOffline() {
        // With no active NetworkInfo the shadow reports no connection, and nothing restores it
        // within a test.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static String description(AcitivityAbout about) {
        // The description goes into the WebView, so it is read from the data of the last
        // loadDataWithBaseURL call the shadow recorded.
        return shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void onlineTheFetchedDetailsShowAndAreKeptForOfflineUse() {
        AcitivityAbout online = about();
        TextView name = online.findViewById(R.id.textView_about_appname);
        waitFor(() -> name.getText().length() > 0, "the app details");
        // subList(1, 7) skips the title at index 0 and takes the six detail texts.
        assertEquals(DETAILS, visibleTexts(online).subList(1, 7));
        assertTrue(description(online).contains("Browse quotes, like and save them"));
        ImageView logo = online.findViewById(R.id.iv_about_logo);
        // Picasso hands its pictures over after 200 ms of the paused clock.
        waitFor(() -> {
            // Each check advances the paused main looper by 250 ms, more than the 200 ms noted
            // above.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return logo.getDrawable() instanceof BitmapDrawable;
        }, "the logo");

        // Clearing the in-memory copy and going offline leaves only what the online visit saved.
        AppConfig.aboutInfo = null;
        goOffline();
        AcitivityAbout offline = about();
        assertEquals(DETAILS, visibleTexts(offline).subList(1, 7));
        assertTrue(description(offline).contains("Browse quotes, like and save them"));
    }

    @Test
    public void offlineNothingShowsWithoutASavedCopyAndEmptyContactValuesHideTheirCards() {
        goOffline();
        AcitivityAbout none = about();
        // With no saved copy, only the title is visible.
        assertEquals(Arrays.asList("About"), visibleTexts(none));

        // The empty and single-space values are expected to leave their views hidden, so a
        // whitespace-only value counts as empty here. The field is set before saveAboutData, which
        // takes no argument.
        AppConfig.aboutInfo = new AppInfo("Saved Name", "", "<p>Saved</p>", "2.0", "Saved Company", " ", "",
                "saved.example", "Policy", "Developer");
        new OfflineHelper(app).saveAboutData();
        AcitivityAbout saved = about();
        assertEquals(Arrays.asList("About", "Saved Name", "2.0", "saved.example", "Saved Company"), visibleTexts(saved));
        assertEquals(View.GONE, saved.findViewById(R.id.ll_email).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.iv_about_logo).getVisibility());
    }

    @Test
    public void aServerRefusalShowsTheUnauthorisedDialog() {
        goOffline();
        AcitivityAbout about = about();
        // Overriding getPackageName makes buildRequestBody produce a request as if it came from
        // another app.
        QuotesHelper otherApp = new QuotesHelper(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        });
        new AppInfoTask(new AboutRequestCallback(about), otherApp.buildRequestBody("get_app_details", 0, "", "", "", "",
                "", "", "", "", "", "", "", "", null)).execute();
        // The screen is expected to show the androidx AlertDialog class, not the framework one.
        waitFor(() -> shownDialog() instanceof AlertDialog, "the unauthorised dialog");
        assertEquals(Arrays.asList("About", "Unauthorised access", "Unauthorized access: this app is not registered", "OK"),
                visibleTexts(about));
    }
}
