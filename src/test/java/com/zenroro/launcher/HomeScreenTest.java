/*
 * Robolectric tests that start the launcher activity with fake installed apps and drive its home
 * screen with clicks, long clicks, raw touch events and accessibility actions. They check where
 * icons sit, which activity gets started and how the workspace scrolls. The start helpers install
 * the apps, mark the welcome as already passed, set up the activity and wait for the model's
 * loader, so every test begins with its icons bound. Raw touches go to the drag layer, so their
 * coordinates are in the drag layer's space. Other tests in the package reuse startWithApps,
 * iconOf, touch and longPress.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Same as start, but returns only the activity, for tests that need no later intent or
     * lifecycle calls on the controller.
     */
    static Launcher startWithApps(String... labels) {
        return start(labels).get();
    }

    /**
     * Gives each label its own package, "test.app" plus the label's index, so the first label is
     * test.app0 and the second test.app1.
     */
    private static ActivityController<Launcher> start(String... labels) {
        for (int i = 0; i < labels.length; i++) {
            HomeScreenModelTest.installApp("test.app" + i, labels[i]);
        }
        // A later start: the first start's welcome was passed (as the terms view saves it).
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(app).putBoolean(PrefsHelper.getPrefsName(app), "pref_first_run_welcome", false);
        // setup() runs create, start and resume, so the loader starts here, and the wait below
        // must follow it before any icon is looked up.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenModelTest.waitForLoader();
        return controller;
    }

    /**
     * Returns the first workspace view that is a BubbleTextView whose item title equals the label,
     * or null when none does; with duplicate labels, whichever match the workspace reports first
     * is returned.
     */
    static BubbleTextView iconOf(Launcher launcher, String label) {
        return (BubbleTextView) launcher.getWorkspace().getFirstMatch(
                (info, view) -> view instanceof BubbleTextView && info != null && label.contentEquals(info.title));
    }

    @Test
    public void installedAppsShowAsIconsOnTheWorkspacePages() {
        Launcher launcher = startWithApps("Mail", "Maps");
        BubbleTextView mail = iconOf(launcher, "Mail");
        assertNotNull(mail);
        assertEquals("Mail", mail.getText().toString());
        assertNotNull(iconOf(launcher, "Maps"));
        // The icon's parent is a page (a CellLayout), and that page's own parent is the workspace.
        assertTrue(mail.getParent() instanceof CellLayout);
        assertSame(launcher.getWorkspace(), mail.getParent().getParent());
    }

    @Test
    public void tappingAnIconStartsItsApp() {
        Launcher launcher = startWithApps("Mail");
        iconOf(launcher, "Mail").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // As the install helper sets it up, the app at index 0 resolves to the component class
        // test.app0.Main.
        assertEquals("test.app0.Main", started.getComponent().getClassName());
        // The click also records the started component in the launcher's last-click map.
        assertTrue(launcher.getLastClickMap().containsKey(started.getComponent()));
    }

    @Test
    public void longPressingAnIconDragsIt() {
        Launcher launcher = startWithApps("Mail");
        BubbleTextView mail = iconOf(launcher, "Mail");
        // The long click starts a drag: the icon itself is hidden, and the dragged image is added
        // as the drag layer's last child.
        assertTrue(mail.performLongClick());
        assertTrue(launcher.getDragController().isDragging());
        assertEquals(View.INVISIBLE, mail.getVisibility());
        ViewGroup layer = launcher.getDragLayer();
        assertTrue(layer.getChildAt(layer.getChildCount() - 1) instanceof ImageView);
    }

    /** Drags the icon and lets it go over the middle of the cell of the current page. */
    private static void dragTo(Launcher launcher, View icon, int cellX, int cellY) {
        assertTrue(icon.performLongClick());
        // Always aims at page 0 of the workspace, whichever page is current.
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        int[] pagePos = new int[2];
        int[] layerPos = new int[2];
        page.getLocationInWindow(pagePos);
        launcher.getDragLayer().getLocationInWindow(layerPos);
        // The cell's centre in drag-layer coordinates is the page's window offset minus the
        // layer's, plus cell plus half, times the cell size. For example, a 1000 px page with 4
        // columns puts cellX 3 at 3.5 × 250 = 875 px past the page's left edge.
        float x = pagePos[0] - layerPos[0] + (cellX + 0.5f) * page.getWidth() / page.getCountX();
        float y = pagePos[1] - layerPos[1] + (cellY + 0.5f) * page.getHeight() / page.getCountY();
        long now = SystemClock.uptimeMillis();
        // A single move to the target, then the release at the same point, both stamped now; the
        // loader wait afterwards lets the drop's model work finish before the asserts.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        HomeScreenModelTest.waitForLoader();
    }

    @Test
    public void aDroppedIconTakesAFreeCell() {
        Launcher launcher = startWithApps("Mail", "Maps");
        BubbleTextView mail = iconOf(launcher, "Mail");
        // The tag is the icon's model item; checking its cellX and cellY shows that the model
        // moved, not only the view.
        ItemInfo item = (ItemInfo) mail.getTag();
        dragTo(launcher, mail, 3, 4);
        assertEquals(3, item.cellX);
        assertEquals(4, item.cellY);
        assertEquals(3, ((CellLayout.LayoutParams) mail.getLayoutParams()).cellX);
        assertEquals(View.VISIBLE, mail.getVisibility());
        // After the drop the drag has ended, and the icon is visible again in its new cell.
        assertTrue(!launcher.getDragController().isDragging());
    }

    @Test
    public void aLongPressLetGoInPlaceEndsTheDragAndATapThenStartsTheApp() {
        Launcher launcher = startWithApps("Mail", "Maps");
        // The desktop guide is clicked first, before raw touches are sent to the drag layer.
        launcher.findViewById(R.id.desktop_guide_cling).performClick();
        // With page 1 current, the workspace has a non-zero scrollX, which the position loop below
        // has to subtract.
        launcher.getWorkspace().setCurrentPage(1);
        float x = 0;
        float y = 0;
        for (String label : new String[]{"Mail", "Maps"}) {
            BubbleTextView icon = iconOf(launcher, label);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
            String cell = lp.cellX + "," + lp.cellY;
            // Starts at the icon's centre, then walks up to the drag layer, adding each view's
            // offset in its parent minus that parent's scroll; the result is the centre in
            // drag-layer coordinates.
            x = icon.getWidth() / 2f;
            y = icon.getHeight() / 2f;
            for (View v = icon; v != launcher.getDragLayer(); v = (View) v.getParent()) {
                x += v.getX() - ((View) v.getParent()).getScrollX();
                y += v.getY() - ((View) v.getParent()).getScrollY();
            }
            touch(launcher, MotionEvent.ACTION_DOWN, x, y);
            // Holding for one second of looper time lets the long-press timeout pass, so the press
            // turns into a drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(launcher.getDragController().isDragging());
            // Released where it was pressed, the drag ends with the same view still in the same
            // cell, as the checks below confirm.
            touch(launcher, MotionEvent.ACTION_UP, x, y);
            HomeScreenModelTest.waitForLoader();
            assertTrue(!launcher.getDragController().isDragging());
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertSame(icon, iconOf(launcher, label));
            lp = (CellLayout.LayoutParams) icon.getLayoutParams();
            assertEquals(cell, lp.cellX + "," + lp.cellY);
        }
        // a press released in place: a tap, which starts the app
        touch(launcher, MotionEvent.ACTION_DOWN, x, y);
        touch(launcher, MotionEvent.ACTION_UP, x, y);
        // Idling runs any click handling the release posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("test.app1.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWorkspacesAccessibilityActionsOpenTheOverviewAndTheSettings() {
        // No labels, so only the launcher's own default items are present.
        Launcher launcher = startWithApps();
        Workspace workspace = launcher.getWorkspace();
        AccessibilityNodeInfo node = workspace.createAccessibilityNodeInfo();
        // The settings entry appears in the node's action list, with its string id as the action
        // id and its text as the label.
        assertTrue(node.getActionList().contains(new AccessibilityNodeInfo.AccessibilityAction(
                R.string.settings_button_text, launcher.getText(R.string.settings_button_text))));
        assertTrue(workspace.performAccessibilityAction(R.string.accessibility_action_overview, null));
        assertEquals(Launcher.State.OVERVIEW, launcher.mState);
        assertTrue(workspace.performAccessibilityAction(R.string.settings_button_text, null));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page scroll runs as the screen draws: frames after the animation time. */
    private static void drawAfterAnimation(Launcher launcher) {
        // Runs one second of looper time, then draws the layer twice into an off-screen bitmap of
        // its size, so the scroll gets frames to advance once the animation time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View layer = launcher.getDragLayer();
        Canvas canvas = new Canvas(Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888));
        layer.draw(canvas);
        layer.draw(canvas);
    }

    @Test
    public void aSwipeShowsTheNextPageAndTheHomeButtonTheFirstAgain() {
        // Twenty labels, A00 to A19, fill enough cells that the workspace has three pages, as
        // asserted, with the default icon checked below on the last page.
        String[] labels = new String[20];
        for (int i = 0; i < 20; i++) {
            labels[i] = String.format("A%02d", i);
        }
        ActivityController<Launcher> controller = start(labels);
        Launcher launcher = controller.get();
        Workspace workspace = launcher.getWorkspace();
        assertEquals(3, workspace.getChildCount());
        assertSame(workspace.getChildAt(2), iconOf(launcher, "Love Launcher").getParent());

        long t = SystemClock.uptimeMillis();
        int w = workspace.getWidth();
        // A leftward swipe. It goes down 20 px from the right edge, then moves in 20 px steps
        // toward x = 20, each step stamped (w - x) / 2 ms after the down, so 2 px per ms. The up
        // comes at x = 20 at t + w / 2.
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 20, 200, 0));
        for (int x = w - 40; x > 20; x -= 20) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + (w - x) / 2, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + w / 2, MotionEvent.ACTION_UP, 20, 200, 0));
        drawAfterAnimation(launcher);
        // Each page is one workspace width of scroll, so page 1 settles at scrollX equal to w.
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(w, workspace.getScrollX());

        // A new home intent while page 1 is showing brings the workspace back to page 0.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        drawAfterAnimation(launcher);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(0, workspace.getScrollX());
    }

    /**
     * Sends one event to the drag layer, with both its down time and its event time set to now.
     */
    static void touch(Launcher launcher, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Presses, waits past the long-press timeout, and reads the drag layer's top child, which is
     * whatever the long press added, such as a drag image or a menu. It reads that child before
     * the move and release at the same spot end the press.
     */
    static View longPress(Launcher launcher, float x, float y) {
        touch(launcher, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup layer = launcher.getDragLayer();
        View top = layer.getChildAt(layer.getChildCount() - 1);
        touch(launcher, MotionEvent.ACTION_MOVE, x, y);
        touch(launcher, MotionEvent.ACTION_UP, x, y);
        return top;
    }

    @Test
    public void aLongPressOnAnEmptySpotOpensThePageMenuAndASwipeFromThereTurnsAtOnce() {
        String[] labels = new String[20];
        // Twenty apps, all named App, fill pages up to index 2.
        java.util.Arrays.fill(labels, "App");
        Launcher launcher = startWithApps(labels);
        Workspace workspace = launcher.getWorkspace();
        workspace.setCurrentPage(2);
        launcher.findViewById(R.id.desktop_guide_cling).performClick();
        // on the page's icon: the icon's own long press, its drag
        assertTrue(longPress(launcher, 40, workspace.getChildAt(2).getTop() + 40) instanceof ImageView);

        // At (260, 400) there is no icon, so the long press opens the page's menu; its first two
        // rows are the remove-shape and change-shape options.
        ViewGroup menu = (ViewGroup) longPress(launcher, 260, 400);
        assertEquals(launcher.getString(R.string.star_option_remove_shape), ((TextView) menu.getChildAt(0)).getText().toString());
        assertEquals(launcher.getString(R.string.star_option_change_shape), ((TextView) menu.getChildAt(1)).getText().toString());
        // The menu is closed without animation, so the next touches reach the workspace.
        AbstractFloatingView.closeAllOpenViewsNoAnim(launcher);

        int w = workspace.getWidth();
        touch(launcher, MotionEvent.ACTION_DOWN, 260, 400);
        touch(launcher, MotionEvent.ACTION_MOVE, 300, 400);
        // Page 2 sits at scrollX 2w. A 40 px move to the right scrolls back by the same 40 px
        // straight away, with no slop to cross first.
        assertEquals(2 * w - 40, workspace.getScrollX());
    }
}
