/*
 * Follows the launch path from the splash through the start screen and the tap-to-start screen to
 * MainActivity, with the Backend server supplying the more-apps list. A second test lowers
 * Build.VERSION.SDK_INT to 21 and restores it in finally, because the field is static and later
 * tests would otherwise run under the lowered value.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.follow;
import static host.AndroidHost.grantRequestedPermissions;
import static host.AndroidHost.launchApp;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.visibleTexts;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theStartScreenListsTheServersAppsAndLeadsOnToTheMainScreen() {
        Activity splash = launchApp();
        // Grants whatever the splash requested, so it moves on to the start screen.
        grantRequestedPermissions(splash);

        Activity start = follow(splash);
        RecyclerView moreApps = start.findViewById(R.id.rv_moreapps);
        // The list fills only after the server replies, so the test waits until all three rows
        // exist before reading their names.
        waitFor(() -> moreApps.getChildCount() == 3, "the more-apps list");
        assertTrue(visibleTexts(start).containsAll(Arrays.asList("Sketch Pad", "Daily Planner", "Word Puzzle")));
        ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        start.findViewById(R.id.btn_start).performClick();

        Activity tapToStart = follow(start);
        assertTrue(tapToStart instanceof Dream_TapToStartActivity);
        tapToStart.findViewById(R.id.btn_taptostart).performClick();
        assertTrue(follow(tapToStart) instanceof MainActivity);
    }

    @Test
    public void onTheOldestSystemTheSplashLeadsOnWithThePermissionsGrantedAtInstall() {
        int sdk = Build.VERSION.SDK_INT;
        // API 21 predates runtime permissions, which began at API 23, so the permissions are
        // granted up front as an install would, and the splash goes straight to
        // Dream_StartActivity.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            assertTrue(follow(launchApp()) instanceof Dream_StartActivity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
