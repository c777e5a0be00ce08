/*
 * Robolectric tests of the function picker and its effect on the launcher's mAddFunctionKey and
 * home screen. The picker lists six functions. Choosing row 4 and confirming the dialog sets the
 * key to "Game box", while closing without a pick clears it. The last test goes from a long press
 * on an empty home-screen spot to a stored item, across a restart, to the game the item opens.
 * After each destroy the main looper is idled so that what the closing picker sends reaches the
 * launcher before the checks.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.H5game.game.Tower;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FunctionSelectActivityTest {

    @Test
    public void confirmedFunctionReachesTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ActivityController<FunctionSelectActivity> controller =
                Robolectric.buildActivity(FunctionSelectActivity.class, new Intent()).setup();
        FunctionSelectActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.function_list);
        // Six functions are listed.
        assertEquals(6, list.getAdapter().getCount());

        // Row 4 is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm posts before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // the pick is not undone by the "Nothing add" that a close without a pick sends
        assertEquals("Game box", launcher.mAddFunctionKey);
    }

    @Test
    public void closingWithoutAPickTellsTheLauncherNothingWasAdded() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // A non-null starting key makes the null check below prove that the close cleared it.
        launcher.mAddFunctionKey = "Theme";
        Robolectric.buildActivity(FunctionSelectActivity.class, new Intent()).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.mAddFunctionKey);
    }

    private static ItemInfo itemAt(int cellX, int cellY) {
        // Rows are read straight from LauncherProvider, so only what was saved counts. Only screen
        // 0 of the desktop is searched, and null means the cell is empty.
        for (ItemInfo item : LauncherProvider.get(RuntimeEnvironment.getApplication()).loadItems()) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP && item.screenId == 0 && item.cellX == cellX && item.cellY == cellY) {
                return item;
            }
        }
        return null;
    }

    /** Long-presses the empty spot and picks "Add function" in the page's menu. */
    private static ActivityController<FunctionSelectActivity> addFunctionAt(Launcher launcher, float x, float y) {
        ((ViewGroup) HomeScreenTest.longPress(launcher, x, y)).getChildAt(2).performClick();
        // The picker is built from the intent the launcher started, so whatever that intent
        // carries reaches it.
        return Robolectric.buildActivity(FunctionSelectActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    @Test
    public void aFunctionPickedForAnEmptyCellBecomesAnItemThereThatOpensIt() {
        Launcher launcher = HomeScreenTest.startWithApps("Mail");
        // a new home screen holds the toolbox and settings items
        HomeScreenTest.iconOf(launcher, "Tool box").performClick();
        // The toolbox item starts an intent whose data host is "toolbox".
        assertEquals("toolbox", shadowOf(launcher).getNextStartedActivity().getData().getHost());
        HomeScreenTest.iconOf(launcher, "Launcher settings").performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The desktop guide cling is clicked before any long press.
        launcher.findViewById(R.id.desktop_guide_cling).performClick();

        // closed without a pick: nothing is added
        addFunctionAt(launcher, 180, 400).pause().stop().destroy();
        // Main looper first, then the loader, so the model has caught up before the database is
        // read at cell (2, 4).
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreenModelTest.waitForLoader();
        assertNull(itemAt(2, 4));

        // A long press at x = 260 leads to cell (3, 4), which is checked below.
        ActivityController<FunctionSelectActivity> select = addFunctionAt(launcher, 260, 400);
        ListView list = select.get().findViewById(R.id.function_list);
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        select.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreenModelTest.waitForLoader();
        assertEquals("Game box", itemAt(3, 4).title.toString());
        // after a restart it is there with its own picture
        launcher = HomeScreenTest.startWithApps();
        // The restored item has its own icon bitmap.
        assertNotNull(((ShortcutInfo) HomeScreenTest.iconOf(launcher, "Game box").getTag()).iconBitmap);

        HomeScreenTest.iconOf(launcher, "Game box").performClick();
        RecyclerView games = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.custom)).getChildAt(0);
        // The Game box dialog holds a RecyclerView of eight games. It is measured and laid out so
        // its children exist, and child 7 starts Tower.
        assertEquals(8, games.getAdapter().getItemCount());
        games.measure(0, 0);
        games.layout(0, 0, 1000, 1000);
        games.getChildAt(7).performClick();
        assertEquals(Tower.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
