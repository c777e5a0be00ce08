package com.zenroro.launcher.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageEffectTest {

    @Test
    public void accordionEffectFoldsTheHomePagesAsTheUserSwipes() {
        // What the transition effect setting stores for "Accordion".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_transition_effect", "Accordian").apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace workspace = launcher.getWorkspace();
        workspace.getOrCreatePage(1);
        workspace.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        workspace.layout(0, 0, 400, 600);

        swipe(workspace, 300, 100);

        View first = workspace.getPageAt(0);
        View second = workspace.getPageAt(1);
        assertEquals(200, workspace.getScrollX());
        // Half-way between the pages each is folded to half its width, hinged on the shared edge.
        assertEquals(0.5f, first.getScaleX(), 0.01f);
        assertEquals(400f, first.getPivotX(), 0.01f);
        assertEquals(0.5f, second.getScaleX(), 0.01f);
        assertEquals(0f, second.getPivotX(), 0.01f);

        // The standard effect leaves the pages flat.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_transition_effect", "Standard").apply();
        swipe(workspace, 300, 250);
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertTrue(workspace.getScrollX() > 200);
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        float x = fromX;
        float step = (toX - fromX) / 10;
        for (int i = 0; i < 10; i++) {
            x += step;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (i + 1), MotionEvent.ACTION_MOVE, x, 300, 0));
        }
    }
}
