/*
 * Drives the image-quote screen's set-as-wallpaper action through the crop screen and the
 * lock-screen choice, then checks what reached WallpaperManager. RecordedWallpapers replaces
 * WallpaperManager for this class, so each setBitmap call lands in a static map keyed by screen
 * flag. The test checks three things: the picture path kept in AppConfig.imageUri, the crop size,
 * and that exactly one bitmap was set.
 */
package com.sollelia.textonphotoeditor;

import static com.sollelia.textonphotoeditor.QuoteDetailsTest.open;
import static com.sollelia.textonphotoeditor.QuoteDetailsTest.openActions;
import static com.sollelia.textonphotoeditor.QuoteDetailsTest.waitForToast;
import static host.AndroidHost.follow;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;

import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import host.Backend;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Set as wallpaper from the image quote screen, through the wallpaper screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetWallpaperTest.RecordedWallpapers.class)
public class SetWallpaperTest {

    /**
     * Robolectric 4.18.1's own ShadowWallpaperManager declares members of type
     * android.app.wallpaper.WallpaperDescription (API 36), which SDK 35 lacks, so any use of WallpaperManager
     * under SDK 35 ends in NoClassDefFoundError. This keeps, per screen flag, the bitmap the app sets.
     */
    @Implements(WallpaperManager.class)
    public static class RecordedWallpapers {
        /**
         * The key is the `which` flag. put replaces any earlier bitmap for the same flag, so the
         * map holds at most one bitmap per screen.
         */
        static final Map<Integer, Bitmap> set = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            set.put(which, bitmap);
            // A fixed nonzero wallpaper id. The platform method returns zero only when setting
            // fails.
            return 1;
        }
    }

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void setAsWallpaperOpensTheQuotesPictureAndSetsTheCropOnTheLockScreen() {
        // The map is static and outlives earlier tests in the same JVM, so it is emptied before
        // this flow records anything.
        RecordedWallpapers.set.clear();
        // Granted before the screen opens because the flow writes the picture under external
        // storage, which the path check below expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuoteDetailsImage details = open(QuoteDetailsImage.class, "image_quotes_latest", 3);
        openActions(details, R.id.ll_image_actions);
        details.setWallButton.performClick();

        // follow hands back the activity that the details screen started, here the crop screen.
        Activity wallpaper = follow(details);
        File picture = new File(Environment.getExternalStorageDirectory(), "Quotes on Photo/quote6-orange.png");
        assertEquals(picture.getPath(), AppConfig.imageUri.getPath());
        assertEquals(64, ((CropImageView) wallpaper.findViewById(R.id.iv_crop)).getCroppedImage().getWidth());
        wallpaper.findViewById(R.id.button_setwallpaper).performClick();
        shownDialog().findViewById(R.id.tv_set_lock).performClick();
        // Setting the wallpaper ends with this toast, so the test waits for it before checking
        // that the crop screen is finishing.
        waitForToast("Wallpaper set");
        assertTrue(wallpaper.isFinishing());
        // The lock-screen bitmap is 64 pixels high, matching the 64-pixel-wide crop checked above.
        assertEquals(64, RecordedWallpapers.set.get(WallpaperManager.FLAG_LOCK).getHeight());
        // A single entry proves the home-screen flag was never set.
        assertEquals(1, RecordedWallpapers.set.size());
    }
}
