/*
 * Robolectric helpers that drive the app as a user would. launchApp and start build activities
 * through Robolectric and then drain the main looper. follow waits for the next explicit intent an
 * activity fires. grantRequestedPermissions answers the last permission request. visibleTexts and
 * show inspect the current window and any dialog. Everything runs on the calling thread, and
 * waitFor polls by idling the main looper, so queued work and network replies get processed.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The part of Android that Robolectric leaves to its caller: starting the activities an app asks
 * for, answering a permission request as a user granting it would, letting the main thread run
 * while replies arrive from the network, and showing a screen (its visible texts and a picture).
 */
public final class AndroidHost {

    /**
     * The upper limit for waitFor and follow before they throw AssertionError.
     */
    private static final long TIMEOUT_MS = 20000;

    private AndroidHost() {
    }

    /** Starts the launcher activity the manifest names, as tapping the app's icon would. */
    public static Activity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity; without one, this intent is null.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            // Loads the activity class by the intent's explicit component name, so an intent
            // without a component can't be started here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, and idle then drains
            // anything they posted.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants the permissions the activity asked for last and tells it so. */
    public static void grantRequestedPermissions(Activity activity) {
        // The activity must already have asked for permissions; if it hasn't, request is null.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The shadow application records the grant first, so permission checks agree with the
        // result the activity receives.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Waits for the next activity the given one starts (skipping a permission request) and starts it. */
    public static Activity follow(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] next = new Intent[1];
        // Intents with no component, such as a permission request, are skipped and polling goes
        // on; only explicit activities are followed.
        waitFor(() -> {
            Intent intent = shadow.getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                next[0] = intent;
            }
            return next[0] != null;
        }, "an activity started by " + from.getClass().getSimpleName());
        return start(next[0]);
    }

    /** Runs the main thread until the condition holds. */
    public static void waitFor(BooleanSupplier condition, String what) {
        // The deadline is wall-clock time: idle runs the looper's tasks, and the 20 ms sleep gives
        // background threads time to post their replies.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds, so tasks posted along with it run before this
        // returns.
        idle();
    }

    public static void idle() {
        // Runs every task that is due on the main looper now; delayed tasks keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown on top of the screen, if any. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so isShowing filters it
        // out.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a user sees on the screen, dialog included. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews, including empty EditTexts and Buttons, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's visible texts and saves a picture of it, dialog on top, as target/screens/name.png. */
    public static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : visibleTexts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since its size gives the bitmap's size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the screen. Example: a dialog 600 wide on a screen
            // 1080 wide is offset by 240 px.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens, relative to the working directory, if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
