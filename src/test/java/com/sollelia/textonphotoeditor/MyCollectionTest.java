/*
 * These tests drive the collection screen the way a user reaches it, by tapping the collection
 * button on the start screen. Each test first empties the app's picture folder and fills "My
 * Quotes" with empty files, plus one file directly in the parent folder. It then waits until both
 * tabs have their grids. The first tab counts only the "My Quotes" files, while the second also
 * counts the parent folder's file. Tapping a picture opens a detail pager that receives the paths
 * as the "array" extra. Deleting works both from the grid and from the detail screen, and each
 * delete is confirmed through the dialog that is shown.
 */
package com.sollelia.textonphotoeditor;

import static host.AndroidHost.follow;
import static host.AndroidHost.idle;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.start;
import static host.AndroidHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.fragments.MyCollectionFragment;
import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import host.Backend;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My collection: the "my quotes" and "saved" pictures on storage, their detail pager and deleting. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * "My Quotes" sits inside this folder, so deleting this one folder clears both.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Quotes on Photo");
    private final File myQuotes = new File(saved, "My Quotes");

    /**
     * The files are created empty, and createNewFile returns false for a name that already exists,
     * so a duplicate name in myQuoteFiles fails the assertion below.
     */
    private Activity openCollection(String... myQuoteFiles) throws Exception {
        // Storage outlives a test: start from an empty app folder.
        FileUtils.deleteDirectory(saved);
        // mkdirs also creates the parent folder that was just deleted.
        myQuotes.mkdirs();
        for (String name : myQuoteFiles) {
            assertTrue(new File(myQuotes, name).createNewFile());
        }
        // This file lies outside "My Quotes", so only the second tab lists it, which gives that
        // tab one more item than the first.
        assertTrue(new File(saved, "from-details.jpg").createNewFile());
        Activity tapToStart = start(new Intent(RuntimeEnvironment.getApplication(), Dream_TapToStartActivity.class));
        tapToStart.findViewById(R.id.btn_mycreation).performClick();
        Activity collection = follow(tapToStart);
        // The tabs fill their adapters after the screen appears, so the test waits for both
        // adapters before any count is read.
        waitFor(() -> grid(collection, 0).getAdapter() != null && grid(collection, 1).getAdapter() != null, "the two grids");
        return collection;
    }

    /**
     * The tab number is the fragment's place in the manager's list, which matches the pager's
     * order only while both pages are held. getView fails if that page has no view.
     */
    private static RecyclerView grid(Activity collection, int tab) {
        return ((FragmentActivity) collection).getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(R.id.recyclerView_myCollection);
    }

    /**
     * Clicks a button of the dialog that is showing, then runs the queued main-thread work so the
     * button's effect is done before the caller asserts.
     */
    private static void confirm(int button) {
        ((AlertDialog) shownDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void theTabsListTheSavedPicturesAndATapOpensTheDetailToShareOrSetAsWallpaper() throws Exception {
        Activity collection = openCollection("1.jpg", "2.jpg");
        assertEquals(2, grid(collection, 0).getAdapter().getItemCount());
        collection.findViewById(R.id.tv_tab_text).performClick();
        assertEquals(1, ((ViewPager) collection.findViewById(R.id.viewpager)).getCurrentItem());
        // The second tab shows 3 items: the two "My Quotes" files plus from-details.jpg.
        assertEquals(3, grid(collection, 1).getAdapter().getItemCount());

        grid(collection, 0).getChildAt(1).findViewById(R.id.iv_my).performClick();
        Activity detail = follow(collection);
        ArrayList<String> pictures = detail.getIntent().getStringArrayListExtra("array");
        // The paths are compared as sets because the order in which files are listed is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(new File(myQuotes, "1.jpg").getPath(), new File(myQuotes, "2.jpg").getPath())),
                new HashSet<>(pictures));
        // Tapping child 1 opens the pager at page 1, which is the tapped position.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_mycoll)).getCurrentItem());
        detail.findViewById(R.id.button_mycoll_share).performClick();
        // The share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + pictures.get(1)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        detail.findViewById(R.id.button_mycoll_setas).performClick();
        assertEquals(SetWallpaperActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // "Set as" stores the picture's Uri in the static AppConfig.imageUri before it opens
        // SetWallpaperActivity.
        assertEquals(Uri.fromFile(new File(pictures.get(1))), AppConfig.imageUri);
    }

    @Test
    public void aTabWhoseViewIsMadeAgainListsThePicturesAndAScanStartedAfterItLeftEndsQuietly() throws Exception {
        Activity collection = openCollection("1.jpg");
        FragmentManager tabs = ((FragmentActivity) collection).getSupportFragmentManager();
        MyCollectionFragment tab = (MyCollectionFragment) tabs.getFragments().get(0);
        // As a pager does with a page it drops and shows again.
        tabs.beginTransaction().detach(tab).commitNow();
        tabs.beginTransaction().attach(tab).commitNow();
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView_myCollection);
        waitFor(() -> grid.getAdapter() != null, "the grid of the new view");
        assertEquals(1, grid.getAdapter().getItemCount());

        // LoadImagesTask is an inner class, so it is built from the fragment before removal. After
        // the fragment is removed, get() must return without an exception.
        MyCollectionFragment.LoadImagesTask scan = tab.new LoadImagesTask();
        tabs.beginTransaction().remove(tab).commitNow();
        scan.execute().get();
    }

    @Test
    public void deleteRemovesTheFileAndTheEntryAndTheDetailClosesAfterTheLast() throws Exception {
        Activity collection = openCollection("1.jpg", "2.jpg", "3.jpg");
        RecyclerView grid = grid(collection, 0);
        grid.getChildAt(0).findViewById(R.id.iv_my_delete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The confirmed delete removes both the grid entry and the file on disk: 3 files become 2.
        assertEquals(2, myQuotes.list().length);

        grid.getChildAt(0).findViewById(R.id.iv_my).performClick();
        Activity detail = follow(collection);
        ViewPager pager = detail.findViewById(R.id.vp_mycoll);
        String shown = detail.getIntent().getStringArrayListExtra("array").get(0);
        detail.findViewById(R.id.button_mycoll_delete).performClick();
        // Cancelling leaves the file in place.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(shown).exists());
        detail.findViewById(R.id.button_mycoll_delete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(shown).exists());
        // After one of two pictures is deleted, the pager holds a single page and the screen stays
        // open.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, pager.getChildCount());
        assertEquals("Picture deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.button_mycoll_delete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, myQuotes.list().length);
        // Deleting the last picture empties the folder and finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
