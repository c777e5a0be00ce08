/*
 * Checks the app chooser from start to finish. Installed apps reach its list through the
 * launcher's loader. The intent extras set which apps start out picked, how many may be picked,
 * which packages are hidden, and a click position to send back. Pressing done returns the picked
 * keys as the result.
 */
package com.welrovan.select.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.zenroro.launcher.HomeScreenModelTest;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.UserHandleWrapper;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsActivityTest {

    /**
     * Builds the key the chooser returns for a package, from the pkg + ".Main" activity and the
     * current user, so expected keys compare equal to the returned ones.
     */
    static ComponentKey key(String pkg) {
        return new ComponentKey(new ComponentName(pkg, pkg + ".Main"), UserHandleWrapper.current());
    }

    @Test
    public void pickedAppsComeBackUpToTheMaximumWithTheFilteredOnesLeftOut() {
        HomeScreenModelTest.installApp("b.beta", "Beta");
        HomeScreenModelTest.installApp("a.alpha", "Alpha");
        HomeScreenModelTest.installApp("c.camera", "Camera");
        HomeScreenModelTest.installApp("d.delta", "Delta");
        HomeScreenModelTest.installApp("e.echo", "Echo");
        // the launcher's loader hands the installed apps to the chooser's list
        Robolectric.buildActivity(Launcher.class).setup();
        // Idling the model's worker looper runs the load now; otherwise the chooser would open
        // before any app is known.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ArrayList<ComponentKey> selected = new ArrayList<>();
        selected.add(key("c.camera"));
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, new Intent()
                .putParcelableArrayListExtra("extra_selected_apps", selected)
                .putExtra("extra_max_select", 2)
                .putExtra("extra_filter_pkgs", "d.delta;")
                .putExtra("extra_click_position", 3)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv);
        // Measuring and laying out the list makes the RecyclerView bind its rows, so there are
        // child views to count and click.
        list.measure(1080, 3000);
        list.layout(0, 0, 1080, 3000);

        // the picked app leads; the rest (this launcher too) follow by name, each letter on the ruler
        assertEquals(5, list.getChildCount());
        assertEquals("Camera", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The rows are Camera, Alpha, Beta, Echo and the launcher's own entry, with Delta filtered
        // out. After the ruler's first mark come the initials A, B, E and L, and Echo sits at row
        // 3.
        assertEquals("1ABEL", picker.rulerView.letters);
        assertEquals(Integer.valueOf(3), picker.sectionPositions.get("E"));

        // Camera is already picked, so clicking Alpha reaches the maximum of 2 and the click on
        // Beta is not taken, as the two-key result below shows.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        picker.findViewById(R.id.done).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<ComponentKey> apps = result.getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, apps.size());
        assertTrue(apps.contains(key("c.camera")) && apps.contains(key("a.alpha")));
        // The click position from the request comes back unchanged.
        assertEquals(3, result.getIntExtra("extra_click_position", -1));
    }
}
