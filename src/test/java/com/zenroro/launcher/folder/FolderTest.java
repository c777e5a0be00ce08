/*
 * Robolectric tests of home-screen folders: one made by dropping an app on another, then opened,
 * renamed, reordered, emptied by dragging out, and drawn in the folder preview style. start
 * installs apps into Robolectric's package manager and launches the launcher, and idle drains the
 * model worker and the main looper in turn. drag long-presses an item, hovers it over a point
 * given in drag-layer coordinates by middleOf, then drops it there through the drag layer. Stored
 * state is checked with LauncherProvider.loadItems. The static helpers are shared with other test
 * classes, for example AppsSelectActivityTest.pick.
 */
package com.zenroro.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.LauncherProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import pl.droidsonroids.gif.SettingData;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    /**
     * A later start (past the welcome) with apps of these labels installed (packages test.0, test.1, ...),
     * showing the page after the home page's shape, which holds them.
     */
    static Launcher start(String... labels) {
        Context context = RuntimeEnvironment.getApplication();
        // Label n becomes the app of package "test.n" with activity "test.n.Main".
        for (int n = 0; n < labels.length; n++) {
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = "test." + n;
            activity.name = activity.packageName + ".Main";
            activity.nonLocalizedLabel = labels[n];
            activity.applicationInfo = new ApplicationInfo();
            activity.applicationInfo.packageName = activity.packageName;
            PackageInfo info = new PackageInfo();
            info.packageName = activity.packageName;
            info.applicationInfo = activity.applicationInfo;
            // Each app gets a package, an activity and a MAIN/LAUNCHER filter, so the launcher's
            // loader finds it as a launchable app.
            shadowOf(context.getPackageManager()).installPackage(info);
            shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(
                    new ComponentName(activity.packageName, activity.name), filter);
        }
        // With the welcome marked done, the launcher starts straight on the home screen.
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_first_run_welcome", false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idling lets the loader place the installed apps before the page is switched.
        idle();
        launcher.getWorkspace().setCurrentPage(1);
        return launcher;
    }

    static void idle() {
        // Work hops between the model worker and the main thread, so three alternating passes
        // drain tasks that one pass would leave queued.
        for (int n = 0; n < 3; n++) {
            shadowOf(LauncherModel.sWorker.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idleFor(int ms) {
        // The main clock is advanced first so delayed posts such as animations and hover timers
        // fire; idle then drains what they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** The view of the item with the label on the home screen. */
    static View iconOf(Launcher launcher, String label) {
        // Items without info are skipped, and contentEquals compares the CharSequence title; the
        // tests expect null when no item matches.
        return launcher.getWorkspace().getFirstMatch((info, v) -> info != null && label.contentEquals(info.title));
    }

    /** The middle of the view, in the drag layer. */
    static float[] middleOf(Launcher launcher, View view) {
        int[] at = new int[2];
        int[] layer = new int[2];
        view.getLocationInWindow(at);
        launcher.getDragLayer().getLocationInWindow(layer);
        // Window positions minus the drag layer's position give drag-layer coordinates, the space
        // the dispatched events use; for example a 80 x 80 view at (100, 300) over a layer at (0,
        // 50) gives (140, 290).
        return new float[]{at[0] - layer[0] + view.getWidth() / 2f, at[1] - layer[1] + view.getHeight() / 2f};
    }

    static void touch(Launcher launcher, int action, float[] at) {
        // No ACTION_DOWN is sent first, because the drag is started by performLongClick and these
        // events only move or end it.
        long now = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }

    /** Long-presses the icon, holds it over the point a moment and lets it go there. */
    static void drag(Launcher launcher, View icon, float[] to) {
        assertTrue(icon.performLongClick());
        touch(launcher, MotionEvent.ACTION_MOVE, to);
        // Holding for 300 ms lets the delayed work scheduled during the hover run before the drop.
        idleFor(300);
        touch(launcher, MotionEvent.ACTION_UP, to);
        idle();
    }

    /** The app of the first label dragged onto the icon of the second: their folder's icon. */
    public static FolderIcon makeFolder(Launcher launcher, String dragged, String onto) {
        drag(launcher, iconOf(launcher, dragged), middleOf(launcher, iconOf(launcher, onto)));
        // The first FolderIcon on the workspace is taken, so callers should have only one folder.
        return (FolderIcon) launcher.getWorkspace().getFirstMatch((info, v) -> v instanceof FolderIcon);
    }

    static String titles(Folder folder) {
        StringBuilder titles = new StringBuilder();
        for (View item : folder.getItemsInReadingOrder()) {
            titles.append(((ItemInfo) item.getTag()).title).append(' ');
        }
        // Titles are joined by spaces in reading order and the trailing space is trimmed, giving
        // for example "Chess Go".
        return titles.toString().trim();
    }

    @Test
    public void anAppDroppedOnAnotherMakesASavedFolderThatOpensRenamesTakesAnotherAndCloses() {
        Launcher launcher = start("Chess", "Go", "Cards");
        View go = iconOf(launcher, "Go");
        ItemInfo goInfo = (ItemInfo) go.getTag();
        // Dropped on its own cell the app stays.
        drag(launcher, go, middleOf(launcher, go));
        assertSame(go, iconOf(launcher, "Go"));

        // Held over Chess, the page's folder preview grows under it; let go there, the two make a folder.
        View chess = iconOf(launcher, "Chess");
        CellLayout page = (CellLayout) chess.getParent();
        // The drag is done by hand here so the folder creation preview can be checked while Go
        // still hovers over Chess.
        assertTrue(go.performLongClick());
        touch(launcher, MotionEvent.ACTION_MOVE, middleOf(launcher, chess));
        idleFor(300);
        assertTrue(page.mFolderCreationPreview.mScale > 1f);
        touch(launcher, MotionEvent.ACTION_UP, middleOf(launcher, chess));
        idle();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getFirstMatch((info, v) -> v instanceof FolderIcon);
        assertSame(page, icon.getParent());
        assertNull(iconOf(launcher, "Chess"));
        // After the drop, the preview's scale must be back at 1.
        assertEquals(1f, page.mFolderCreationPreview.mScale, 0f);

        icon.performClick();
        idleFor(500);
        Folder folder = icon.mFolder;
        assertTrue(folder.isOpen());
        assertEquals("Chess Go", titles(folder));
        // The name is set between gaining and losing focus; the test expects the rename to be kept
        // once the folder closes.
        folder.mFolderName.requestFocus();
        folder.mFolderName.setText("Board games");
        folder.mFolderName.clearFocus();
        launcher.onBackPressed();
        idleFor(500);
        assertFalse(folder.isOpen());

        // Cards dropped on the closed folder's icon joins it, making three items.
        drag(launcher, iconOf(launcher, "Cards"), middleOf(launcher, icon));
        assertEquals(3, icon.mInfo.contents.size());

        int inFolder = 0;
        // Stored rows are checked: the folder's own row carries the new title, and rows whose
        // container is the folder's id are counted.
        for (ItemInfo item : LauncherProvider.get(launcher).loadItems()) {
            if (item.id == icon.mInfo.id) {
                assertEquals("Board games", item.title.toString());
                assertEquals(goInfo.cellX, item.cellX);
            } else if (item.container == icon.mInfo.id) {
                inFolder++;
            }
        }
        assertEquals(3, inFolder);
    }

    @Test
    public void anItemHeldOverAnotherInTheOpenFolderTakesItsPlaceAndTheLastLeftGivesTheFolderWay() {
        Launcher launcher = start("Chess", "Go", "Cards");
        FolderIcon icon = makeFolder(launcher, "Go", "Chess");
        icon.performClick();
        idleFor(500);
        Folder folder = icon.mFolder;
        // The folder was made by dropping Go on Chess, so Chess is first in reading order.
        View chess = folder.getItemsInReadingOrder().get(0);
        View go = folder.getItemsInReadingOrder().get(1);

        // Chess held over Go takes its place; a short slip out of the folder does not close it.
        float[] over = middleOf(launcher, go);
        // outside keeps the x of Go's middle but sits half-way between the parent's top and the
        // folder's top edge, above the folder.
        float[] outside = {over[0], folder.getTop() / 2f};
        assertTrue(chess.performLongClick());
        // Hover 300 ms over Go, slip out for 100 ms, then hover 600 ms back over it; the folder
        // must still be open afterwards.
        touch(launcher, MotionEvent.ACTION_MOVE, over);
        idleFor(300);
        touch(launcher, MotionEvent.ACTION_MOVE, outside);
        idleFor(100);
        touch(launcher, MotionEvent.ACTION_MOVE, over);
        idleFor(600);
        assertTrue(folder.isOpen());
        touch(launcher, MotionEvent.ACTION_UP, over);
        idle();
        assertEquals("Go Chess", titles(folder));
        // Go's stored rank must be 0 after the swap.
        for (ItemInfo item : LauncherProvider.get(launcher).loadItems()) {
            if ("Go".contentEquals(item.title)) {
                assertEquals(0, item.rank);
            }
        }

        // Go dragged out: the folder closes, Go takes the free cell, and Chess takes the folder's.
        CellLayout page = (CellLayout) icon.getParent();
        FolderInfo info = icon.mInfo;
        // The free row is found in column 0 by starting at the bottom and moving up past occupied
        // cells; this needs a free cell in that column.
        int freeY = page.getCountY() - 1;
        while (page.getChildAt(0, freeY) != null) {
            freeY--;
        }
        // The middle of the page is moved to the middle of column 0, row freeY; for example 4
        // columns on 400 px gives (0.5 - 2) * 100 = -150, from x 200 to 50.
        float[] freeCell = middleOf(launcher, page);
        freeCell[0] += (0.5f - page.getCountX() / 2f) * page.getWidth() / page.getCountX();
        freeCell[1] += (freeY + 0.5f - page.getCountY() / 2f) * page.getHeight() / page.getCountY();
        // After the reorder, item 0 is Go.
        assertTrue(folder.getItemsInReadingOrder().get(0).performLongClick());
        touch(launcher, MotionEvent.ACTION_MOVE, outside);
        // A full second outside the folder must close it.
        idleFor(1000);
        assertFalse(folder.isOpen());
        touch(launcher, MotionEvent.ACTION_MOVE, freeCell);
        touch(launcher, MotionEvent.ACTION_UP, freeCell);
        idle();
        // The folder is gone, Go lands on the free cell, and Chess takes the folder's old cellX.
        assertNull(icon.getParent());
        assertSame(page, iconOf(launcher, "Go").getParent());
        View last = iconOf(launcher, "Chess");
        assertSame(page, last.getParent());
        assertEquals(info.cellX, ((CellLayout.LayoutParams) last.getLayoutParams()).cellX);
        // No stored row keeps the folder's id, and every row is on the desktop.
        for (ItemInfo item : LauncherProvider.get(launcher).loadItems()) {
            assertNotEquals(info.id, item.id);
            assertEquals(ItemInfo.CONTAINER_DESKTOP, item.container);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void folderIconShowsItsFirstAppsInTheFolderPreviewStyleOfTheSettings() {
        // The preview style is saved before start so the launcher reads it at launch.
        SettingData.putString(RuntimeEnvironment.getApplication(), "pref_folder_preview", "Square");
        Launcher launcher = start("Chess", "Go");
        FolderIcon icon = makeFolder(launcher, "Go", "Chess");
        // NATIVE graphics mode makes the draw produce real pixels, which the checks below read.
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        android.graphics.RectF bounds = icon.getFolderBackground().mBounds;
        // A square's corner is filled (a circle's is not); the first app's icon shows in the first quarter.
        int corner = (int) (bounds.width() * 0.12f);
        assertNotEquals(0, drawn.getPixel((int) bounds.left + corner, (int) bounds.top + corner));
        Bitmap chess = icon.mInfo.contents.get(0).iconBitmap;
        // The point at 0.325 of the bounds lies in the first quarter, where the first app's icon
        // is drawn; its pixel must match the middle pixel of Chess's bitmap.
        int x = (int) (bounds.left + bounds.width() * 0.325f);
        int y = (int) (bounds.top + bounds.height() * 0.325f);
        assertEquals(chess.getPixel(chess.getWidth() / 2, chess.getHeight() / 2), drawn.getPixel(x, y));
    }
}
