/*
 * Robolectric tests of the app picker activity. Before each test, three launchable packages are
 * installed in the shadow package manager and a Launcher is started, so the picker has apps to
 * list. Each test starts the picker with intent extras, clicks rows by title through the list
 * adapter and presses done. It then checks the finish state, the result code, the result intent's
 * extra, the latest toast or a stored preference. Rows are found by their index in the activity's
 * mApps, and that index is used directly as the adapter position.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsActivityTest {
    /**
     * Each component's class sits in its own package, so flattening one gives a full
     * "package/class" string, as the first test expects.
     */
    public static final ComponentName ALPHA = new ComponentName("a.alpha", "a.alpha.Main");
    public static final ComponentName BETA = new ComponentName("b.beta", "b.beta.Main");
    public static final ComponentName CAMERA = new ComponentName("c.camera", "c.camera.Main");

    /**
     * Registers a package, its activity and a MAIN/LAUNCHER intent filter for that activity. All
     * three are set so a launcher-category query can resolve the component. The label is set on
     * both the application and the activity.
     */
    public static void installLaunchable(Context context, ComponentName cn, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = cn.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = cn.getPackageName();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.name = cn.getClassName();
        activity.packageName = cn.getPackageName();
        activity.applicationInfo = info.applicationInfo;
        activity.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    @Before
    public void loadTheModel() {
        Context context = RuntimeEnvironment.getApplication();
        // The apps are installed in the order Camera, Beta, Alpha, the reverse of their label
        // order.
        installLaunchable(context, CAMERA, "Camera");
        installLaunchable(context, BETA, "Beta");
        installLaunchable(context, ALPHA, "Alpha");
        // Setting up the Launcher starts a model load on LauncherModel.sWorker. The worker looper
        // is drained first and the main looper second, so results the worker posts back to the
        // main thread are already queued when the main looper runs.
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ChoseAppsActivity start(Intent intent) {
        // The caller's intent is changed in place: its component becomes ChoseAppsActivity before
        // create, start and resume are driven.
        intent.setClass(RuntimeEnvironment.getApplication(), ChoseAppsActivity.class);
        return Robolectric.buildActivity(ChoseAppsActivity.class, intent).setup().get();
    }

    static int rowOf(ChoseAppsActivity activity, String title) {
        // Titles are compared with contentEquals, so a CharSequence title matches by its
        // characters rather than by type. If no title matches, an AssertionError carrying the
        // missing title fails the test.
        for (int i = 0; i < activity.mApps.size(); i++) {
            if (title.contentEquals(activity.mApps.get(i).title)) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    public static void clickRow(ChoseAppsActivity activity, String title) {
        ListView list = activity.findViewById(R.id.appList);
        // A fresh row view is built for the position and clicked, without being attached to the
        // list, so the click relies on a listener the adapter sets on each row.
        list.getAdapter().getView(rowOf(activity, title), null, list).performClick();
    }

    @Test
    public void pickedAppsComeBackAsComponentString() {
        ArrayList<ComponentName> selected = new ArrayList<>();
        selected.add(CAMERA);
        // Request code 68 with Camera preselected.
        ChoseAppsActivity activity = start(new Intent().putExtra("bound_request_code", 68)
                .putParcelableArrayListExtra("bound_selected_apps", selected));
        ListView list = activity.findViewById(R.id.appList);
        // the app already picked leads the list, and shows checked
        assertEquals("Camera", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.appName)).getText().toString());
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.mark)).isChecked());

        // Alpha is checked after the preselected Camera.
        clickRow(activity, "Alpha");
        activity.findViewById(R.id.done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Each picked component is flattened and followed by ";", preselected ones first. Here
        // that gives "c.camera/c.camera.Main;a.alpha/a.alpha.Main;".
        assertEquals(CAMERA.flattenToString() + ";" + ALPHA.flattenToString() + ";",
                shadow.getResultIntent().getStringExtra("intent_key_apps"));
    }

    @Test
    public void folderNeedsTwoAppsAndPackageModeSavesTheSystemWideChoice() {
        // Request code 34 is the folder case; with only Beta picked, done keeps the activity open
        // and shows the folder-limit toast.
        ChoseAppsActivity folder = start(new Intent().putExtra("bound_request_code", 34)
                .putParcelableArrayListExtra("bound_selected_apps", new ArrayList<ComponentName>()));
        clickRow(folder, "Beta");
        folder.findViewById(R.id.done).performClick();
        assertFalse(folder.isFinishing());
        assertEquals(folder.getString(R.string.new_drawer_folder_limit), ShadowToast.getTextOfLatestToast());

        // package mode (request code 33 by default): the row toggles the package, the hide row its box
        ChoseAppsActivity hide = start(new Intent().putExtra("bound_selected_pkg", "b.beta;"));
        clickRow(hide, "Beta");
        clickRow(hide, "Alpha");
        hide.findViewById(R.id.hide_system_wide).performClick();
        hide.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(hide).getResultCode());
        ArrayList<String> pkgs = shadowOf(hide).getResultIntent().getStringArrayListExtra("intent_key_apps");
        assertEquals(1, pkgs.size());
        assertEquals("a.alpha", pkgs.get(0));
        // The read defaults to true, so this passes only if the hide-system-wide click stored an
        // explicit false.
        assertFalse(PrefsHelper.getInstance(hide).getBoolean(PrefsHelper.getPrefsName(hide), "pref_hide_apps_system_wide", true));
    }
}
