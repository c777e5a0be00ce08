package com.zenroro.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.locker.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.UnlockPatternView;

@RunWith(RobolectricTestRunner.class)
public class KidZoneTest {

    static UnlockPatternView patternOf(View v) {
        if (v instanceof UnlockPatternView) {
            return (UnlockPatternView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            UnlockPatternView found = patternOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws a row of the 3 x 3 grid, left to right, on the unlock dialog shown last. */
    static void drawRow(int row) {
        LockPatternView grid = patternOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).patternView;
        grid.measure(300, 300);
        grid.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        float y = row * 100 + 50;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playTimeRunsOutThenOnlyThePatternLetsTheChildOut() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName game = new ComponentName("g.game", "g.game.Main");
        PackageInfo app = new PackageInfo();
        app.packageName = game.getPackageName();
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = game.getPackageName();
        app.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(context.getPackageManager()).installPackage(app);
        // the unlock pattern is the top row (cells 1, 2, 3); one app is allowed
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_common_change_unlock_pattern", "123").commit();
        context.getSharedPreferences("Kids_Zone", 0).edit().putString("key_applist_selected", game.flattenToString() + ";").commit();

        KidZoneGuide guide = Robolectric.buildActivity(KidZoneGuide.class).setup().get();
        guide.guideButton.performClick();
        Intent enter = shadowOf(guide).getNextStartedActivity();
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().get();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class, enter).setup().get();

        // the allowed app and the settings cell after it
        GridView grid = zone.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Game", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.name)).getText().toString());

        zone.backgroundImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(KidZoneActivity.launchAllowed);
        assertEquals("29:57", zone.timerView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(zone.locked);
        assertFalse(KidZoneActivity.launchAllowed);

        shadowOf(zone).clickMenuItem(R.id.unlock);
        drawRow(1);
        assertFalse(zone.isFinishing());
        drawRow(0);
        assertTrue(zone.isFinishing());
        assertFalse(KidZoneService.isRunning);
        service.onDestroy();
    }
}
