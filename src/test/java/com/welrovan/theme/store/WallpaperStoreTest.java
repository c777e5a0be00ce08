/*
 * Drives the theme store's wallpaper paths and a theme's like button. One test follows an image
 * chosen in the store's photo picker into WallpaperSetActivity and onto the system wallpaper.
 * Another long-presses cells of the downloaded-wallpaper grid, using files it lays out in the
 * store folder. A third checks that the heart toggles a stored like across two openings of the
 * same theme.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.GridView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import com.welrovan.theme.IconThemeManager;

import unnamed.ScreenDimensions;
import unnamed.ThemeItem;

import com.zenroro.launcher.heart.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreTest {

    @Test
    public void imagePickedInTheStoreIsSetAsWallpaper() throws Exception {
        // An android.resource URI to one of the app's own drawables gives the set screen a real
        // image to decode.
        Uri picture = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.drawable.wallpaper_recommend_color);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class).putExtra("tab", "MINE");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, open).setup().get();
        store.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        ShadowActivity shadow = shadowOf(store);
        // Peeking leaves the started intent in place. It also yields the exact intent that
        // receiveResult needs to route the result back to the picker's callback.
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));

        // Handling the picked image starts the wallpaper set screen with it.
        Intent set = shadow.getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        WallpaperSetActivity setActivity = Robolectric.buildActivity(WallpaperSetActivity.class, set).setup().get();
        ViewGroup root = (ViewGroup) setActivity.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        // The set button is reached as the last child of the content's first view.
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        Bitmap wallpaper = null;
        // Setting runs off the main thread. The loop polls up to 100 times, 20 ms apart, idling
        // the main looper so its posted finish can run, and stops once the activity is finishing.
        for (int i = 0; i < 100 && !setActivity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        wallpaper = shadowOf(WallpaperManager.getInstance(setActivity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(8, wallpaper.getWidth());
        // The progress bar is hidden again once setting is done.
        assertEquals(View.GONE, setActivity.progressBar.getVisibility());
    }

    @Test
    public void longPressDeletesADownloadedWallpaperButNeverThePickerCell() throws Exception {
        String dir = ScreenDimensions.localWallpaperDir();
        new File(dir, "thumb").mkdirs();
        // the store folder's path outlives a test: wallpapers other tests left are removed
        for (File left : new File(dir).listFiles()) {
            // Only files are removed at the top level, so the thumb folder itself stays.
            if (left.isFile()) {
                left.delete();
            }
        }
        for (File left : new File(dir, "thumb").listFiles()) {
            left.delete();
        }
        // Creates two empty wallpapers, a and b, each with a thumbnail. The grid shows the picker
        // cell at 0, then a at 1 and b at 2.
        for (String name : new String[]{"a", "b"}) {
            new File(dir, name + ".jpg").createNewFile();
            new File(dir, "thumb/" + name + ".png").createNewFile();
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class)
                .putExtra("tab", "WALLPAPER").putExtra("position", 1);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineWallpaperView local = (MineWallpaperView) ((unnamed.WallpaperStoreFragment) store.getSupportFragmentManager()
                .findFragmentById(R.id.store_content)).tabView;
        GridView grid = (GridView) local.getChildAt(0);
        View picker = grid.getAdapter().getView(0, null, grid);
        View b = grid.getAdapter().getView(2, null, grid);

        // A long press on the picker cell is consumed but opens no dialog.
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, picker, 0, 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, b, 2, 2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes b: its image and thumbnail go, and the list keeps only a.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Arrays.asList("a"), local.wallpapers);
        assertFalse(new File(dir, "b.jpg").exists());
        assertFalse(new File(dir, "thumb/b.png").exists());
        // Two cells remain: the picker cell and a.
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void heartOfAStoreThemeLikesItThenTakesTheLikeBack() {
        ThemeItem theme = new ThemeItem();
        theme.title = "Pink Love";
        theme.likeCount = 41;
        // The theme arrives through the theme_data extra with 41 likes.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("theme_data", theme);
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class, open).setup().get();
        TextView count = activity.findViewById(R.id.theme_like_num);
        assertEquals("41", count.getText().toString());

        activity.findViewById(R.id.theme_like).performClick();
        // One click adds one to the shown count and stores the like under the theme's title.
        assertEquals("42", count.getText().toString());
        assertTrue(IconThemeManager.getThemeIsLike(activity, "Pink Love"));
        assertEquals(R.drawable.ic_love_selected, shadowOf(((ImageView) activity.findViewById(R.id.theme_like)).getDrawable()).getCreatedFromResId());

        // A new screen for the same 41-like item shows 42, so the stored like is counted on
        // opening. Clicking again takes it back to 41 and clears the like.
        ThemeDownloadActivity reopened = Robolectric.buildActivity(ThemeDownloadActivity.class, open).setup().get();
        TextView reopenedCount = reopened.findViewById(R.id.theme_like_num);
        assertEquals("42", reopenedCount.getText().toString());
        reopened.findViewById(R.id.theme_like).performClick();
        assertEquals("41", reopenedCount.getText().toString());
        // The like is read through the first activity, so the state is shared rather than held per
        // screen.
        assertFalse(IconThemeManager.getThemeIsLike(activity, "Pink Love"));
    }
}
