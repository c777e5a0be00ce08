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
import com.zenroro.launcher.heart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.AppInfo2;
import unnamed.UserHandleWrapper;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsActivityTest {

    static ComponentKey key(String pkg) {
        return new ComponentKey(new ComponentName(pkg, pkg + ".Main"), UserHandleWrapper.current());
    }

    static void addApp(String pkg, String title) {
        AppInfo2 app = new AppInfo2();
        app.title = title;
        app.componentName = new ComponentName(pkg, pkg + ".Main");
        AppInfo2.allApps.add(app);
    }

    @After
    public void clearApps() {
        AppInfo2.allApps.clear();
    }

    @Test
    public void pickedAppsComeBackUpToTheMaximumWithTheFilteredOnesLeftOut() {
        addApp("b.beta", "Beta");
        addApp("a.alpha", "Alpha");
        addApp("c.camera", "Camera");
        addApp("d.delta", "Delta");
        addApp("e.echo", "Echo");
        ArrayList<ComponentKey> selected = new ArrayList<>();
        selected.add(key("c.camera"));
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, new Intent()
                .putParcelableArrayListExtra("extra_selected_apps", selected)
                .putExtra("extra_max_select", 2)
                .putExtra("extra_filter_pkgs", "d.delta;")
                .putExtra("extra_click_position", 3)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv);
        list.measure(1080, 3000);
        list.layout(0, 0, 1080, 3000);

        // the picked app leads; the rest follow by name, each letter on the ruler
        assertEquals(4, list.getChildCount());
        assertEquals("Camera", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("1ABE", picker.rulerView.letters);
        assertEquals(Integer.valueOf(3), picker.sectionPositions.get("E"));

        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        picker.findViewById(R.id.done).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<ComponentKey> apps = result.getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, apps.size());
        assertTrue(apps.contains(key("c.camera")) && apps.contains(key("a.alpha")));
        assertEquals(3, result.getIntExtra("extra_click_position", -1));
    }
}
