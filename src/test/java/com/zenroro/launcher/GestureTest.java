/*
 * Tests of two-finger gestures on the workspace. choose stores a gesture's action by picking a
 * labelled row in AppChooserActivity. twoFingers sends a full two-pointer touch sequence straight
 * to the workspace. The test checks a chosen pinch-in action, a movement too small to count, and
 * the default action for two fingers moving up.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenroro.launcher.gesture.AppChooserActivity;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    /** Picks the row with the label in the chooser that the gesture settings open for the key. */
    static void choose(String key, String label) {
        // "fling_gesture" is 0, and the preference key names the gesture whose action is stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppChooserActivity.class)
                .putExtra("fling_gesture", 0).putExtra("preference_key", key);
        // The list is the first child of the activity's content view.
        ListView list = (ListView) ((ViewGroup) Robolectric.buildActivity(AppChooserActivity.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            // Rows are matched by their item's toString. The click passes no view and uses the
            // position as the id, and only the first match is clicked.
            if (label.equals(list.getAdapter().getItem(p).toString())) {
                list.performItemClick(null, p, p);
                return;
            }
        }
        // A missing label fails the test.
        throw new AssertionError("no row " + label);
    }

    /** Two fingers from (x0, y) and (x1, y), moved in steps by (dx0, dy) and (dx1, dy) each. */
    static void twoFingers(Workspace workspace, float x0, float x1, float y, float dx0, float dx1, float dy) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer 0 keeps the default id 0 and pointer 1 gets id 1.
        props[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = y;
        // The first finger goes down alone at time 0.
        workspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        // The second finger's index, 1, is shifted into the action bits of POINTER_DOWN, and both
        // pointers are listed.
        workspace.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Ten moves 10 ms apart, so each finger travels ten times its step. For example, dx0 = 10
        // and dx1 = -10 take the fingers from 10 and 310 to 110 and 210.
        for (int step = 1; step <= 10; step++) {
            at[0].x += dx0;
            at[1].x += dx1;
            at[0].y += dy;
            at[1].y += dy;
            workspace.dispatchTouchEvent(MotionEvent.obtain(0, 10 + step * 10, MotionEvent.ACTION_MOVE, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Finger 1 lifts first, at 200 ms, then finger 0 lifts at its final spot.
        workspace.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(0, 210, MotionEvent.ACTION_UP, at[0].x, at[0].y, 0));
    }

    @Test
    public void twoFingerGesturesRunTheirChosenOrDefaultActions() {
        choose("pref_gesture_pinch_in", "Launcher settings");
        Launcher launcher = HomeScreenTest.startWithApps("Mail");
        Workspace workspace = launcher.getWorkspace();

        // fingers 300 px apart closing to 100 px: a pinch in, to the chosen settings
        twoFingers(workspace, 10, 310, 300, 10, -10, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // a small twitch of two fingers is no gesture
        twoFingers(workspace, 10, 310, 300, 1, -1, 1);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // two fingers up: the default, the hidden apps
        twoFingers(workspace, 100, 220, 440, 0, 0, -30);
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
