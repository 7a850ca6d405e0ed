/*
 * These tests cover the quote maker screen, opened from the start screen's maker button. They run
 * in Robolectric's native graphics mode, so bitmaps are really encoded, decoded and drawn, and
 * pixel and size checks hold. touch feeds one finger's gesture through dispatchTouchEvent, and
 * tapItem uses it to hit list rows. pickAndCrop goes through the background dialog, the crop
 * screen and a picked file, and returns the cropped bitmap. The tests check the text edit panel,
 * with done applying changes and back dropping them, the background colour and crop ratio, the
 * template list, and saving.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.follow;
import static host.AndroidHost.grantRequestedPermissions;
import static host.AndroidHost.idle;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.start;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.textonphoto.quotes.photo.maker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import host.Backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The quote maker: editing the quote, its background, the templates and saving to "my quotes". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteMakerTest {

    @Rule
    public final Backend backend = new Backend();

    private static Activity openMaker() {
        Activity tapToStart = start(new Intent(RuntimeEnvironment.getApplication(), Dream_TapToStartActivity.class));
        // follow returns the screen that this click starts.
        tapToStart.findViewById(R.id.btn_qutoesmaker).performClick();
        return follow(tapToStart);
    }

    /** A finger's touch: down at the first point, through the others, up at the last. */
    private static void touch(View view, float... xy) {
        // Every event shares one down time, and event i is stamped i ms later. For touch(v, 10,
        // 10, 10, 60) this gives DOWN at (10,10), MOVE at (10,60) at +2, then UP at (10,60) at +4.
        long time = SystemClock.uptimeMillis();
        // The values are taken as x, y pairs, so an odd count or fewer than two values throws.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, xy[i], xy[i + 1], 0));
        }
        // The finger lifts where it last was, and idle then runs whatever the gesture posted.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    private static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            // decodeStream gives null for a file it cannot read, and the stream is closed either
            // way.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The tap goes through the list's own touch handling, 5 px inside the row's corner, so rows
     * that react to touches instead of clicks also respond. The position is a child index, which
     * is the adapter position only while the list is unscrolled.
     */
    private static void tapItem(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        touch(list, item.getX() + 5, item.getY() + 5);
    }

    @Test
    public void theQuoteIsEditedStyledAppliedWithDoneAndDraggedWithinThePicture() {
        Activity maker = openMaker();
        TextView quote = maker.findViewById(R.id.tv);
        EditText edit = maker.findViewById(R.id.et_edit_text_quote);
        maker.findViewById(R.id.iv_edit_quote).performClick();
        idle();
        InputMethodManager keyboard = (InputMethodManager) maker.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(maker.findViewById(R.id.rl_text).isShown());
        // Opening the edit panel both shows it and brings up the keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        edit.setText("Carry the light");
        ViewPager fonts = maker.findViewById(R.id.vp_text_font);
        fonts.setCurrentItem(1);
        idle();
        // Page 1's view is tagged "myview1". Its font button opens a bottom sheet, and picking row
        // 0 there closes the sheet and moves the pager back to page 0.
        fonts.findViewWithTag("myview1").findViewById(R.id.tv_text_font).performClick();
        idle();
        tapItem((RecyclerView) shownDialog().findViewById(R.id.rv_bottom_sheet_font), 0);
        assertNull(shownDialog());
        assertEquals(0, fonts.getCurrentItem());
        maker.findViewById(R.id.iv_edit_text_bold).performClick();
        maker.findViewById(R.id.iv_edit_text_align).performClick();
        // The first tap on align changes CENTER to END, and the next tap changes it to START.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, edit.getGravity());
        maker.findViewById(R.id.iv_edit_text_align).performClick();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, edit.getGravity());
        tapItem((RecyclerView) maker.findViewById(R.id.rv_edit_text_color), 2);
        BoxedVertical size = maker.findViewById(R.id.boxed_vertical);
        // Dragging from mid-height to the top sets the bar to 60, and after done the quote's size
        // equals the edit field's size.
        touch(size, 5, size.getHeight() / 2f, 5, 0);
        assertEquals(60, size.getValue());

        // Done copies the text, colour, bold style, size and alignment to the quote and hides the
        // keyboard.
        maker.findViewById(R.id.iv_edit_text_done).performClick();
        idle();
        assertFalse(maker.findViewById(R.id.rl_text).isShown());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("Carry the light", quote.getText().toString());
        assertEquals(0xFFE53935, quote.getCurrentTextColor());
        assertEquals(Typeface.BOLD, quote.getTypeface().getStyle());
        assertEquals(edit.getTextSize(), quote.getTextSize(), 0f);
        assertEquals(Gravity.START, quote.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        float top = quote.getY();
        // A 50 px drag moves the quote 50 px. A 5000 px drag stops when the quote's bottom meets
        // its parent's bottom.
        touch(quote, 10, 10, 10, 60);
        assertEquals(top + 50, quote.getY(), 0.5f);
        touch(quote, 10, 10, 10, 5000);
        assertEquals(((View) quote.getParent()).getHeight(), quote.getY() + quote.getHeight(), 0.5f);
    }

    @Test
    public void doneAppliesTheEditAndBackInTheEditFieldDropsIt() {
        Activity maker = openMaker();
        TextView quote = maker.findViewById(R.id.tv);
        EditText edit = maker.findViewById(R.id.et_edit_text_quote);
        maker.findViewById(R.id.iv_edit_quote).performClick();
        edit.setText("Kept");
        maker.findViewById(R.id.iv_edit_text_bold).performClick();
        // Done makes "Kept" in bold the applied state that back returns to.
        maker.findViewById(R.id.iv_edit_text_done).performClick();

        maker.findViewById(R.id.iv_edit_quote).performClick();
        idle();
        edit.setText("Dropped");
        maker.findViewById(R.id.iv_edit_text_bold).performClick();
        maker.findViewById(R.id.iv_edit_text_align).performClick();
        tapItem((RecyclerView) maker.findViewById(R.id.rv_edit_text_color), 2);
        // Back is sent through the pre-IME path, which is where an edit field sees back while the
        // keyboard is up.
        edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();

        assertFalse(maker.findViewById(R.id.rl_text).isShown());
        assertEquals("Kept", quote.getText().toString());
        assertEquals(Typeface.BOLD, quote.getTypeface().getStyle());
        // Every change since the last done is dropped on both the quote and the field. The colour
        // and alignment return to what they were before the first edit, because the first done
        // applied neither.
        assertEquals(0xFF000000, quote.getCurrentTextColor());
        assertEquals("Kept", edit.getText().toString());
        assertEquals(Typeface.BOLD, edit.getTypeface().getStyle());
        assertEquals(0xFF000000, edit.getCurrentTextColor());
        assertEquals(Gravity.CENTER, edit.getGravity());
    }

    /** Picks a 40x20 picture from the "gallery" through the crop screen; gives the cropped picture. */
    private static Bitmap pickAndCrop(Activity maker) throws Exception {
        maker.findViewById(R.id.iv_quotemaer_bgimage).performClick();
        // The gallery choice starts the crop screen for a result, and that screen then asks for
        // content itself.
        shownDialog().findViewById(R.id.gallry).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(maker).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        ShadowActivity.IntentForResult toGallery = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
        // The picture is written as a 40x20 PNG into the cache folder and handed back as the
        // gallery's answer.
        File picture = File.createTempFile("gallery", ".png", maker.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        List<View> buttons = new java.util.ArrayList<>();
        // findViewsWithText needs an ArrayList, which is why the list is cast. The crop button is
        // found by its text "Crop".
        crop.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        ((Button) buttons.get(0)).performClick();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, toCrop.requestCode);
        ImageView background = maker.findViewById(R.id.iv_bg_quotemaker);
        Object before = background.getDrawable();
        // The crop screen's result is passed back to the maker. The wait compares against the
        // earlier drawable, so a second call waits for the new picture instead of the old one.
        shadowOf(maker).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> background.getDrawable() != null && background.getDrawable() != before, "the cropped picture as background");
        // The returned bitmap is the crop screen's output file, not the view, so its size shows
        // the crop ratio.
        return decode(new File(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath()));
    }

    @Test
    public void theBackgroundTakesAColourOrACroppedGalleryPictureAtTheRatioTheToggleSays() throws Exception {
        Activity maker = openMaker();
        View picture = maker.findViewById(R.id.rl_quotemaker);
        ImageView background = maker.findViewById(R.id.iv_bg_quotemaker);
        tapItem((RecyclerView) maker.findViewById(R.id.rv_bg_color), 3);
        // Colour row 3 sets the background's colour.
        assertEquals(0xFFFB8C00, ((ColorDrawable) background.getBackground()).getColor());

        Bitmap free = pickAndCrop(maker);
        // With the toggle off, the crop keeps the whole 40x20 picture and the picture area is
        // taller than it is wide.
        assertEquals(Arrays.asList(40, 20), Arrays.asList(free.getWidth(), free.getHeight()));
        assertTrue(picture.getHeight() > picture.getWidth());
        maker.findViewById(R.id.iv_quotemaer_ratio).performClick();
        idle();
        assertEquals(picture.getWidth(), picture.getHeight());
        Bitmap square = pickAndCrop(maker);
        // With the toggle on, the area is square and the crop is 20x20, the largest square inside
        // 40x20. A second toggle restores the tall area.
        assertEquals(Arrays.asList(20, 20), Arrays.asList(square.getWidth(), square.getHeight()));
        maker.findViewById(R.id.iv_quotemaer_ratio).performClick();
        idle();
        assertTrue(picture.getHeight() > picture.getWidth());
    }

    @Test
    public void templatesListTheServersPicturesAndATappedOneBecomesTheBackground() throws Exception {
        Activity maker = openMaker();
        maker.findViewById(R.id.iv_quotemaer_bgimage).performClick();
        shownDialog().findViewById(R.id.template).performClick();
        Activity templates = follow(maker);
        RecyclerView grid = templates.findViewById(R.id.recycler);
        // The template screen fills its grid later, so the test waits for all four rows.
        waitFor(() -> grid.getChildCount() == 4, "the four template pictures");

        grid.getChildAt(1).findViewById(R.id.btn_Click).performClick();
        // The tapped template starts a new maker with the picture address in "imag". That start
        // goes through the application, not the template screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getStringExtra("imag").contains("/images/green.png"));
        ImageView background = start(next).findViewById(R.id.iv_bg_quotemaker);
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable, "the template as background");
        Bitmap shown = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        // The background view is drawn into a bitmap of its own size, and its centre pixel must
        // equal the template file's top-left pixel.
        background.draw(new Canvas(shown));
        int green = decode(new File("stubs/server/images/green.png")).getPixel(0, 0);
        assertEquals(green, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void saveAsksForStorageAndNamesANewFileInTheMyQuotesFolderEachTime() throws Exception {
        File myQuotes = new File(Environment.getExternalStorageDirectory(), "Quotes on Photo/My Quotes");
        myQuotes.mkdirs();
        // The existing file makes the folder's count start at 1, so one save gives 2.
        assertTrue(new File(myQuotes, "earlier.jpg").createNewFile());
        Activity maker = openMaker();
        View picture = maker.findViewById(R.id.rl_quotemaker);

        maker.findViewById(R.id.iv_edit_save).performClick();
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"),
                Arrays.asList(shadowOf(maker).getLastRequestedPermission().requestedPermissions));
        // The first save asks for storage permission and saves only once the permission is
        // granted.
        grantRequestedPermissions(maker);
        waitFor(() -> "Quote saved".equals(ShadowToast.getTextOfLatestToast()), "the saved toast");
        assertEquals(2, myQuotes.list().length);

        ShadowToast.reset();
        // The toast is reset and the clock moved a second before the second save, so the wait
        // below needs a new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        maker.findViewById(R.id.iv_edit_save).performClick();
        waitFor(() -> "Quote saved".equals(ShadowToast.getTextOfLatestToast()), "the saved toast");
        // The name pattern leaves out earlier.jpg, so the two matches are the two saves, each in
        // its own file.
        File[] files = myQuotes.listFiles((dir, name) -> name.matches("\\d+\\.jpg"));
        assertEquals(2, files.length);
        for (File file : files) {
            Bitmap saved = decode(file);
            // Each saved picture has the size of the picture area on screen.
            assertEquals(Arrays.asList(picture.getWidth(), picture.getHeight()), Arrays.asList(saved.getWidth(), saved.getHeight()));
        }
    }
}
