/*
 * Tests the kid zone as a parent and a child use it. It covers the guide that saves an unlock
 * pattern, the zone grid filled from the app chooser, and the play-time countdown run alongside
 * the kid zone service. It also covers the pattern check that guards settings and unlocking.
 * enterWithTwoApps builds the shared starting state by passing through the guide, the pattern
 * chooser and the app picker in order, handing each screen's result to the next. Patterns are
 * entered as touch events on a laid-out LockPatternView, so tests draw rows rather than set a
 * pattern directly.
 */
package com.zenroro.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.launcher.ChoseAppsActivity;
import com.zenroro.launcher.ChoseAppsActivityTest;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.locker.ChooseLockPattern;
import com.zenroro.launcher.locker.LockPatternView;
import com.zenroro.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import pl.droidsonroids.gif.SettingData;

@RunWith(RobolectricTestRunner.class)
public class KidZoneTest {

    /**
     * Searches depth-first for the first LockPatternView under v, or returns null when the tree
     * has none.
     */
    static LockPatternView gridOf(View v) {
        if (v instanceof LockPatternView) {
            return (LockPatternView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            LockPatternView found = gridOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws a row of the 3 x 3 pattern grid under root (a screen or a dialog), left to right. */
    public static void drawRow(View root, int row) {
        LockPatternView grid = gridOf(root);
        // Laid out at 300 by 300, each of the three cells per side is 100 px wide, so cell centres
        // sit at 50, 150 and 250.
        grid.measure(300, 300);
        grid.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // Row 1 gives y = 150; the down at x 50 and the moves to 150 and 250 pass through that
        // row's three cells.
        float y = row * 100 + 50;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, y, 0));
        // Idling runs what the view posts after the finger lifts, so the pattern's outcome is
        // visible when drawRow returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a row on the unlock dialog shown last. */
    static void drawRow(int row) {
        drawRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }

    /**
     * The kid zone as a parent sets it up: the guide's pattern step (the top row, drawn twice), then
     * the zone, whose app picker allows Alpha and Beta.
     */
    static ActivityController<KidZoneActivity> enterWithTwoApps() {
        Context context = RuntimeEnvironment.getApplication();
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.ALPHA, "Alpha");
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.BETA, "Beta");
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<KidZoneGuide> guideController = Robolectric.buildActivity(KidZoneGuide.class).setup();
        KidZoneGuide guide = guideController.get();
        // Tapping the pattern step opens a dialog, and its positive button leads on to the pattern
        // chooser.
        guide.findViewById(R.id.guide_pattern).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChooseLockPattern.class.getName(), choose.getComponent().getClassName());
        ChooseLockPattern chooser = Robolectric.buildActivity(ChooseLockPattern.class, choose).setup().get();
        drawRow(chooser.getWindow().getDecorView(), 0);
        // The pattern is drawn a second time to confirm it, after which the chooser finishes.
        drawRow(chooser.getWindow().getDecorView(), 0);
        assertTrue(chooser.isFinishing());
        // Pausing and resuming lets the guide pick up the saved pattern; the top row is stored as
        // "123".
        guideController.pause().resume();
        assertEquals("123", guide.patternPassword);

        guide.guideButton.performClick();
        ActivityController<KidZoneActivity> zone = Robolectric.buildActivity(KidZoneActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup();
        ShadowActivity.IntentForResult picker = shadowOf(zone.get()).getNextStartedActivityForResult();
        assertEquals(0x46, picker.requestCode);
        // The picker intent is also recorded as an ordinary started activity.
        assertEquals(picker.intent, shadowOf(zone.get()).getNextStartedActivity());
        ChoseAppsActivity apps = Robolectric.buildActivity(ChoseAppsActivity.class, picker.intent).setup().get();
        ChoseAppsActivityTest.clickRow(apps, "Alpha");
        ChoseAppsActivityTest.clickRow(apps, "Beta");
        apps.findViewById(R.id.done).performClick();
        // Pausing the zone before the result and resuming it after follows the order a result
        // takes when returning from another screen.
        zone.pause();
        shadowOf(zone.get()).receiveResult(picker.intent, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());
        zone.resume();
        return zone;
    }

    static String label(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void thePickedAppsFillTheGridAndItsSettingsCellOpensTheSettingsOnlyForThePattern() {
        KidZoneActivity zone = enterWithTwoApps().get();
        GridView grid = zone.findViewById(R.id.grid_view);
        // the two allowed apps, then the settings cell
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Alpha", label(grid, 0));
        assertEquals("Beta", label(grid, 1));

        // Position 2 is the settings cell, and opening it asks for the pattern first.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // Row 1 is not the saved pattern, so nothing starts; row 0 is.
        drawRow(1);
        assertNull(shadowOf(zone).getNextStartedActivity());
        drawRow(0);
        Intent settings = shadowOf(zone).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("SETTINGS_FRAGMENT", settings.getStringExtra("fragment_title"));
    }

    @Test
    public void playTimeRunsOutThenOnlyThePatternLetsTheChildOut() {
        ActivityController<KidZoneActivity> controller = enterWithTwoApps();
        // The service is built and created by hand, so the test must call onDestroy itself at the
        // end.
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().get();
        KidZoneActivity zone = controller.get();

        // Tapping the background starts play time. Three seconds later, launches are allowed and
        // the timer reads 29:57, that is, 30:00 less 3 s.
        zone.backgroundImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(KidZoneActivity.launchAllowed);
        assertEquals("29:57", zone.timerView.getText().toString());

        // After the 30 minutes pass, the zone locks and blocks launches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(zone.locked);
        assertFalse(KidZoneActivity.launchAllowed);

        shadowOf(zone).clickMenuItem(R.id.unlock);
        // A wrong row leaves the zone open; the saved top row finishes it and clears the service's
        // running flag.
        drawRow(1);
        assertFalse(zone.isFinishing());
        drawRow(0);
        assertTrue(zone.isFinishing());
        assertFalse(KidZoneService.isRunning);
        service.onDestroy();
    }

    /** The screen turned while the time runs: the old screen's count stops, so a new start counts once a second. */
    @Test
    public void afterTheScreenTurnsTheTimeCountsOnce() {
        ActivityController<KidZoneActivity> controller = enterWithTwoApps();
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().get();
        controller.get().backgroundImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Recreating the activity plays the part of a screen turn.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        KidZoneActivity zone = controller.get();
        zone.backgroundImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The new screen's count reads 29:57 three seconds after its own start, one step per
        // second from 30:00.
        assertEquals("29:57", zone.timerView.getText().toString());
        service.onDestroy();
    }
}
