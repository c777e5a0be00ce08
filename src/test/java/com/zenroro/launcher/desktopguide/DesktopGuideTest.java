/*
 * Tests the desktop guide Cling overlay on the launcher. It appears on the first home screen, a
 * tap removes it, and a Launcher built later in the same test finds it gone. The second test walks
 * the welcome's terms and picks another theme card, which makes the launcher again. It then checks
 * that the guide text lies within the cling's height and ends below its midline.
 */
package com.zenroro.launcher.desktopguide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DesktopGuideTest {

    @Test
    public void guideShowsOverTheFirstHomeScreenUntilTapped() {
        ActivityController<Launcher> first = Robolectric.buildActivity(Launcher.class).setup();
        // Runs posted main-thread work before the guide is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Cling cling = first.get().findViewById(R.id.desktop_guide_cling);
        assertNotNull(cling);

        cling.performClick();
        assertNull(first.get().findViewById(R.id.desktop_guide_cling));

        // The first activity is torn down fully before the second is built as a later start.
        first.pause().stop().destroy();
        Launcher second = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(second.findViewById(R.id.desktop_guide_cling));
    }

    @Test
    public void guideTextStandsOnScreenOverTheIconRowsAfterTheWelcomesThemeRestart() {
        // another theme card: the launcher is made again for it, with the guide still up
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // terms_go, the second theme card (child 1) and ripple_go are the welcome's steps in
        // order.
        controller.get().findViewById(R.id.terms_go).performClick();
        ((ViewGroup) controller.get().findViewById(R.id.item_container)).getChildAt(1).performClick();
        controller.get().findViewById(R.id.ripple_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cling cling = controller.get().findViewById(R.id.desktop_guide_cling);
        View text = cling.getChildAt(0);
        assertTrue(text.getTop() >= 0);
        // The text's bottom falls below the cling's midline and within its height.
        assertTrue(text.getBottom() > cling.getHeight() / 2 && text.getBottom() <= cling.getHeight());
    }
}
