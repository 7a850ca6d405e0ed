/*
 * Exercises the settings screen, reached once from MainActivity's drawer and otherwise started
 * directly. It covers the privacy dialog, the About link, the notification and consent switches,
 * cache clearing and the store links. The privacy text comes from app details that MainActivity
 * fetches from the Backend server into the static AppConfig.aboutInfo, so that test clears the
 * field and waits for it to be filled before opening settings. Saved state is checked by reading
 * shared preferences or by starting the screen a second time.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.follow;
import static host.AndroidHost.idle;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.start;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;
import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final Backend backend = new Backend();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call starts a new SettingActivity, so a second call shows what the first screen saved.
     */
    private Activity settings() {
        return start(new Intent(app, SettingActivity.class));
    }

    @Test
    public void settingsOpenFromTheDrawerShowThePrivacyTextOfTheAppDetailsAndLeadToAbout() {
        // The field is static, so it is cleared here; otherwise the waitFor below could pass on a
        // value left by another test.
        AppConfig.aboutInfo = null;
        MainActivity main = (MainActivity) start(new Intent(app, MainActivity.class));
        waitFor(() -> AppConfig.aboutInfo != null, "the app details");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);

        settings.findViewById(R.id.tv_privacy).performClick();
        WebView policy = shownDialog().findViewById(R.id.webview);
        // The policy reaches the WebView through loadDataWithBaseURL as data, so the shadow's last
        // such call holds the text.
        assertTrue(shadowOf(policy).getLastLoadDataWithBaseURL().data.contains("This stand-in keeps no personal data."));
        shownDialog().dismiss();

        settings.findViewById(R.id.tv_about).performClick();
        assertEquals(AcitivityAbout.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationsSwitchKeepsItsState() {
        SwitchCompat noti = settings().findViewById(R.id.switch_noti);
        // Notifications start on. The read below uses true as its default, so false there proves
        // the click wrote the key.
        assertTrue(noti.isChecked());
        noti.performClick();
        assertFalse(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("noti", true));
        // A fresh screen reads the saved value back and shows the switch off.
        assertFalse(((SwitchCompat) settings().findViewById(R.id.switch_noti)).isChecked());
    }

    @Test
    public void theConsentRowSetsPersonalisedAdsAndAsksAgainWhenTapped() {
        Activity settings = settings();
        SwitchCompat consent = settings.findViewById(R.id.switch_consent);
        // The consent row is visible and its switch starts off; one click turns it on and stores
        // PERSONALIZED.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_consent).getVisibility());
        assertFalse(consent.isChecked());
        consent.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());

        settings.findViewById(R.id.ll_consent).performClick();
        ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs pending main-looper work so the choice from the dialog's negative button is applied
        // before the status is read.
        idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        // The same switch on the still-open screen follows the new NON_PERSONALIZED status back to
        // off.
        assertFalse(consent.isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesBothCacheFoldersAndShowsZero() throws Exception {
        Files.write(new File(app.getCacheDir(), "picture.png").toPath(), new byte[3000]);
        Files.write(new File(app.getExternalCacheDir(), "page.json").toPath(), new byte[2000]);
        Activity settings = settings();
        TextView size = settings.findViewById(R.id.tv_cachesize);
        // Both folders are counted: 3000 + 2000 = 5000 bytes, and 5000 / 1024 ≈ 4.88, shown as
        // "4.9 kB".
        assertEquals("4.9 kB", size.getText().toString());

        settings.findViewById(R.id.ll_cache).performClick();
        // Clearing does not finish within the click, so the test waits for its toast before
        // checking the label and folders.
        waitFor(() -> "Cache cleared".equals(ShadowToast.getTextOfLatestToast()), "the cache cleared");
        // Right after clearing, the label reads "0 MB", while a freshly started screen shows the
        // empty cache as "0 Bytes".
        assertEquals("0 MB", size.getText().toString());
        assertArrayEquals(new String[0], app.getCacheDir().list());
        assertArrayEquals(new String[0], app.getExternalCacheDir().list());
        assertEquals("0 Bytes", ((TextView) settings().findViewById(R.id.tv_cachesize)).getText().toString());
    }

    @Test
    public void rateAndMoreAppsOpenStorePages() {
        Activity settings = settings();
        settings.findViewById(R.id.tv_rateapp).performClick();
        // Rate opens the Play details page for the app's package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.textonphoto.quotes.photo.maker",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.tv_moreapp).performClick();
        assertEquals(app.getString(R.string.play_more_apps), shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
