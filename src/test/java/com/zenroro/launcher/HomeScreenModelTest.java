/*
 * A Robolectric test of where the launcher places installed apps on its first start, and of that
 * layout being kept afterwards. installApp registers a launchable app in the shadow package
 * manager. waitForLoader drains the model worker and then the main looper. desktopItemsOnScreen
 * filters the in-memory model's workspace items by desktop screen. The test reads cell positions
 * from item titles and compares counts before and after a restart.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenModelTest {

    /**
     * The label is set only on the activity, and the activity is exported and given a
     * MAIN/LAUNCHER filter.
     */
    public static void installApp(String pkg, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(
                new ComponentName(pkg, activity.name), filter);
    }

    public static void waitForLoader() {
        // The worker runs first so its results posted to the main thread are queued before the
        // main looper is drained.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArrayList<ItemInfo> desktopItemsOnScreen(long screen) {
        ArrayList<ItemInfo> onScreen = new ArrayList<>();
        // This reads the in-memory model, not the saved database.
        for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP && item.screenId == screen) {
                onScreen.add(item);
            }
        }
        return onScreen;
    }

    @Test
    public void firstStartPutsTheInstalledAppsOnPagesInLabelOrderAndKeepsThem() {
        // 20 apps, the launcher itself, the toolbox and the settings: after the home page's shape,
        // one page of 4 x 5 and three icons on the next page.
        for (int i = 19; i >= 0; i--) {
            // Apps are installed from 19 down to 0 and labelled "A19" to "A00", so placement in
            // label order cannot come from install order.
            installApp("test.app" + i, String.format("A%02d", i));
        }
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        waitForLoader();

        ArrayList<ItemInfo> first = desktopItemsOnScreen(1);
        assertEquals(20, first.size());
        for (ItemInfo item : first) {
            // The number after "A" gives the expected cell. For example, "A13" sits at 13 % 4 = 1
            // across and 13 / 4 = 3 down.
            int index = Integer.parseInt(item.title.toString().substring(1));
            assertEquals(index % 4, item.cellX);
            assertEquals(index / 4, item.cellY);
        }
        ArrayList<ItemInfo> second = desktopItemsOnScreen(2);
        assertEquals(3, second.size());
        assertEquals("Love Launcher", second.get(0).title.toString());
        // 23 items: the 20 apps on screen 1 plus the 3 on screen 2.
        assertEquals(23, LauncherModel.sBgDataModel.workspaceItems.size());
        // The all-apps list has 21 entries, one more than the installed test apps.
        assertEquals(21, LauncherAppState.getInstance(controller.get()).getModel().mBgAllAppsList.data.size());

        // A later start reads the saved home screen instead of placing the apps again.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(Launcher.class).setup();
        waitForLoader();
        // The same counts after the restart show the saved items were read back without being
        // placed again.
        assertEquals(23, LauncherModel.sBgDataModel.workspaceItems.size());
        assertEquals(20, desktopItemsOnScreen(1).size());
    }
}
