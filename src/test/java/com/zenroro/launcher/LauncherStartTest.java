/*
 * Checks that a home intent limited to the app's own package resolves to exactly one activity, the
 * Launcher. Starting that activity by the resolved name gives a launcher application and a screen
 * with a drag layer.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void homeIntentStartsLauncherWithItsHomeScreen() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(home, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        assertEquals(Launcher.class.getName(), name);

        // Built from the resolved class name and the same home intent, then set up through resume.
        Activity launcher = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                home).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        assertNotNull(launcher.findViewById(R.id.drag_layer));
    }
}
