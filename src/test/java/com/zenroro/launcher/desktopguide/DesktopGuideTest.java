package com.zenroro.launcher.desktopguide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        shadowOf(Looper.getMainLooper()).idle();
        Cling cling = first.get().findViewById(R.id.desktop_guide_cling);
        assertNotNull(cling);

        cling.performClick();
        assertNull(first.get().findViewById(R.id.desktop_guide_cling));

        first.pause().stop().destroy();
        Launcher second = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(second.findViewById(R.id.desktop_guide_cling));
    }
}
