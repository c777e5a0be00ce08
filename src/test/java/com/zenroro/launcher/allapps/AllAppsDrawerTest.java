/*
 * Robolectric tests of the launcher's app drawer. Each test fills the shadow package manager with
 * launchable activities and builds a Launcher. It then runs the model's worker looper and the main
 * looper so the apps load, opens the drawer and lays the content view out at a fixed size so pages
 * and cells have bounds. Finally it drives the drawer with synthetic touch events. installApp and
 * openDrawer register apps, layOut forces layout, tap and swipe build MotionEvent sequences, and
 * collect walks a page's view tree for AppInfo tags.
 */
package com.zenroro.launcher.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.allapps.horizontal.AppsCustomizeCellLayout;
import com.zenroro.launcher.allapps.horizontal.AppsCustomizePagedView;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.TaskRunnable1;

@RunWith(RobolectricTestRunner.class)
public class AllAppsDrawerTest {

    @Test
    public void swipeUpOnTheHomeScreenOpensTheDrawerThatPagesThroughEveryInstalledApp() {
        Context context = RuntimeEnvironment.getApplication();
        // A later start, past the first start's welcome screens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_first_run_welcome", false).apply();
        // Thirty apps plus the launcher's own entry overflow one 20-cell page, so the drawer needs
        // a second page.
        for (int n = 0; n < 30; n++) {
            installApp(context, new ComponentName("test.app" + n, "test.app" + n + ".Main"));
        }
        // Pausing the worker looper holds back the queued loads, so the activity comes up before
        // any app is loaded and the indicator can be checked.
        shadowOf(LauncherModel.sWorker.getLooper()).pause();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Until the apps are loaded the drawer shows its pulsing bars.
        ImageView loading = launcher.findViewById(R.id.apps_loading_indicator);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(loading.getDrawable() instanceof LineScaleIndicator);
        // idle runs the queued loader work, unPause lets later posts run at once, and idling the
        // main looper delivers the results to the UI, which hides the indicator.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(LauncherModel.sWorker.getLooper()).unPause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());

        // Upward drag on the workspace from y 500 to y 100.
        swipe(launcher.getWorkspace(), 200, 500, 200, 100);
        assertTrue(launcher.isAppsViewVisible());
        View content = launcher.findViewById(android.R.id.content);
        // The content view is measured and laid out explicitly at 480 by 800 so the drawer's pages
        // have sizes before they are inspected and swiped.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);

        // A 5 x 4 grid (the drawer's default) gives two pages for 30 apps and the launcher itself.
        AppsCustomizePagedView pages = launcher.getAppsView().mAppsCustomizePagedView;
        int installed = LauncherModel.loadLaunchableApps(context).size();
        // A ceiling division by 20 cells; for 31 apps, (31 + 19) / 20 = 2 pages.
        assertEquals((installed + 19) / 20, pages.getPageCount());
        HashSet<String> shown = new HashSet<>();
        for (int p = 0; p < pages.getPageCount(); p++) {
            collect((ViewGroup) pages.getPageAt(p), shown);
        }
        // The set holds package names, so its size equals installed only if every app appears
        // somewhere across the pages; test.app29 is the last app registered.
        assertEquals(installed, shown.size());
        assertTrue(shown.contains("test.app29"));

        // A swipe to the left turns to the second page.
        swipe(pages, 400, 400, 100, 400);
        // A leftward drag from x 400 to x 100 sets the next page to index 1 and has already
        // started scrolling.
        assertEquals(1, pages.getNextPage());
        assertTrue(pages.getScrollX() > 0);
    }

    @Test
    public void newlyInstalledAppsComeFirstOnARowOfTheirOwn() {
        // Nineteen apps, so the drawer still fits on one page, as asserted below.
        String[] labels = new String[19];
        for (int n = 0; n < 19; n++) {
            labels[n] = "test.app" + n;
        }
        Launcher launcher = openDrawer(labels);
        Context context = RuntimeEnvironment.getApplication();
        AppsCustomizePagedView pages = launcher.getAppsView().mAppsCustomizePagedView;
        int installed = LauncherModel.loadLaunchableApps(context).size();
        assertEquals(1, pages.getPageCount());

        ArrayList<ComponentName> fresh = new ArrayList<>();
        fresh.add(new ComponentName("test.app7", "test.app7.Main"));
        // TaskRunnable1 is run directly on the test thread with 1, the drawer and a list holding
        // test.app7; the assertions below check the layout it produces.
        new TaskRunnable1(1, launcher.getAppsView(), fresh).run();

        // The new app fills the first row with blanks, the apps start on the second: one more page.
        AppsCustomizeCellLayout first = (AppsCustomizeCellLayout) pages.getPageAt(0);
        assertEquals("test.app7", ((AppInfo) first.getChildAt(0, 0).getTag()).componentName.getPackageName());
        // The new app and four blanks take 5 cells ahead of all installed apps, hence installed +
        // 4 cells; for 20 apps that is (20 + 4 + 19) / 20 = 2 pages.
        assertEquals((installed + 4 + 19) / 20, pages.getPageCount());
        // Column 0 of row 1 holds the first entry of the drawer's app list, so the regular list
        // starts on the second row.
        assertEquals(launcher.getAppsView().mApps.getApps().get(0), first.getChildAt(0, 1).getTag());
    }

    /** A later start with apps of these labels (packages test.app0, ...); the drawer open and laid out. */
    private static Launcher openDrawer(String... labels) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_first_run_welcome", false).apply();
        // Each app gets a launcher filter and then an activity entry whose nonLocalizedLabel is
        // its label, so drawer titles come from the given text rather than the package name.
        for (int n = 0; n < labels.length; n++) {
            ComponentName cn = new ComponentName("test.app" + n, "test.app" + n + ".Main");
            installApp(context, cn);
            android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
            info.packageName = cn.getPackageName();
            info.name = cn.getClassName();
            info.nonLocalizedLabel = labels[n];
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = cn.getPackageName();
            shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the loader on the worker looper and then the main looper so the apps are in the
        // drawer before it is shown.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the drawer, then lays the window out at 480 by 800 so its pages have bounds.
        launcher.showAppsView(true);
        layOut(launcher, 480, 800);
        return launcher;
    }

    /**
     * Measures the content view with exact specs of the given size and places it at the origin;
     * callers run it again after anything that changes the drawer's layout.
     */
    private static void layOut(Launcher launcher, int width, int height) {
        View content = launcher.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, width, height);
    }

    @Test
    public void inSelectModeATapSelectsOrUnselectsTheAppAndDoneLeavesIt() {
        // The test expects Chess at column 0 and Go at column 1 of the first row.
        Launcher launcher = openDrawer("Chess", "Go");
        AllAppsContainerView drawer = launcher.getAppsView();
        AppsCustomizeCellLayout page = (AppsCustomizeCellLayout) drawer.mAppsCustomizePagedView.getPageAt(0);
        View chess = page.getChildAt(0, 0);
        View go = page.getChildAt(1, 0);
        // A long click enters select mode and shows the Done button.
        assertTrue(chess.performLongClick());
        assertTrue(drawer.mIsSelectMode);
        View done = launcher.findViewById(R.id.apps_select_done);
        assertEquals(View.VISIBLE, done.getVisibility());

        chess.performClick();
        go.performClick();
        assertTrue(chess.isSelected() && go.isSelected());
        // A second tap unselects; no tap started an app.
        chess.performClick();
        assertFalse(chess.isSelected());
        // Only Go is left in mSelectedApps.
        assertEquals(1, drawer.mSelectedApps.size());
        // Null here means none of the three taps started an activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Done leaves select mode, clears the icons' selection and hides itself; afterwards a tap
        // launches again, here Go in package test.app1.
        done.performClick();
        assertFalse(drawer.mIsSelectMode);
        assertFalse(go.isSelected());
        assertEquals(View.GONE, done.getVisibility());
        go.performClick();
        assertEquals("test.app1", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void inSelectModeDoneCoversNoAppAndBackLeavesTheDrawer() {
        Launcher launcher = openDrawer("Chess", "Go", "Maps", "Mail", "News", "Poker");
        layOut(launcher, 320, 470);
        AllAppsContainerView drawer = launcher.getAppsView();
        AppsCustomizeCellLayout page = (AppsCustomizeCellLayout) drawer.mAppsCustomizePagedView.getPageAt(0);
        assertTrue(page.getChildAt(0, 0).performLongClick());
        // Entering select mode shows Done, so the window is laid out again before Done's place is
        // measured.
        layOut(launcher, 320, 470);
        Rect done = new Rect();
        // getGlobalVisibleRect returns true only if some part is on screen; the loop then checks
        // that Done overlaps no icon on the page.
        assertTrue(launcher.findViewById(R.id.apps_select_done).getGlobalVisibleRect(done));
        Rect app = new Rect();
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            page.getShortcutsAndWidgets().getChildAt(i).getGlobalVisibleRect(app);
            assertFalse(Rect.intersects(done, app));
        }
        // a tap on each middle app of the first row selects it
        for (int x = 1; x <= 2; x++) {
            View middle = page.getChildAt(x, 0);
            middle.getGlobalVisibleRect(app);
            // The tap is sent to the drawer container at the icon's centre, so it goes through the
            // container's touch dispatch before reaching the cell.
            tap(drawer, app.centerX(), app.centerY());
            // Runs anything the click posted before the selection is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(middle.isSelected());
        }
        assertTrue(drawer.mIsSelectMode);

        // One back press closes the drawer even in select mode and shows the workspace again.
        launcher.onBackPressed();
        assertFalse(launcher.isAppsViewVisible());
        assertEquals(View.VISIBLE, launcher.getWorkspace().getVisibility());
    }

    @Test
    public void aLetterTappedOnTheRulerPagesToItsFirstApp() {
        String[] labels = new String[30];
        for (int n = 0; n < 30; n++) {
            // Labels A0 to A24 and Z25 to Z29: twenty-five apps under A, five under Z, none under
            // Q.
            labels[n] = (n < 25 ? "A" : "Z") + n;
        }
        Launcher launcher = openDrawer(labels);
        shadowOf(Looper.getMainLooper()).idle();
        AllAppsContainerView drawer = launcher.getAppsView();
        AppsCustomizePagedView pages = drawer.mAppsCustomizePagedView;
        View ruler = launcher.findViewById(R.id.apps_ruler);
        // The ruler is treated as 27 equal bands, top to bottom; y at 17.5 bands is the middle of
        // band 17 (Q) and 26.5 the middle of band 26 (Z).
        float letterHeight = ruler.getHeight() / 27f;

        // "Q" has no apps: the drawer stays on its first page.
        tap(ruler, letterHeight * 17.5f);
        assertEquals(0, pages.getCurrentPage());
        // "Z": its first app is on the second page (after 25 "A" apps and the launcher), lit.
        long t = SystemClock.uptimeMillis();
        // Down and up are sent separately so the toast can be read while the finger is down; it
        // shows the letter and is hidden after the up.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, letterHeight * 26.5f, 0));
        assertEquals("Z", drawer.mRulerToastView.getText().toString());
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, letterHeight * 26.5f, 0));
        assertEquals(View.GONE, drawer.mRulerToastView.getVisibility());
        assertEquals(1, pages.getCurrentPage());
        ViewGroup second = (ViewGroup) pages.getPageAt(1);
        for (int i = 0; i < second.getChildCount(); i++) {
            View icon = second.getChildAt(i);
            // On the second page only the icon titled Z25 is activated; every other icon there is
            // not.
            assertEquals("Z25".contentEquals(((AppInfo) icon.getTag()).title), icon.isActivated());
        }
    }

    private static void tap(View view, float y) {
        // x of 10 pixels sits just inside the view's left edge.
        tap(view, 10, y);
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one timestamp and position: a tap with no movement.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A view tagged with AppInfo is counted and not descended into; other ViewGroups are searched
     * recursively, which reaches icons nested inside a cell layout's containers.
     */
    private static void collect(ViewGroup group, HashSet<String> packages) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof AppInfo) {
                packages.add(((AppInfo) child.getTag()).componentName.getPackageName());
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, packages);
            }
        }
    }

    /** A quick drag from (x0, y0) to (x1, y1). */
    private static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Five MOVE events 10 ms apart at equal fifths of the path, then UP at 60 ms; a 400-pixel
        // drag moves 80 pixels per step.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void installApp(Context context, ComponentName cn) {
        // The activity plus a MAIN filter with CATEGORY_LAUNCHER is what a query for launcher
        // activities matches.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }
}
