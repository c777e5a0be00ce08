package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.badge.NewBadgeDrawable;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    static void idle() {
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A home screen item of the launcher, as the model loads and binds it. */
    static ShortcutInfo putOnHomeScreen(Launcher launcher, String title, Intent intent) {
        ShortcutInfo item = new ShortcutInfo();
        item.title = title;
        item.intent = intent;
        item.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        launcher.getModelWriter().addOrMoveItemInDatabase(item, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        idle();
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(item);
        launcher.bindItems(items, false);
        return item;
    }

    /** The toolbox, started from the launcher's toolbox entry, with its grid filled and laid out. */
    static ToolboxActivity openToolbox() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return openToolbox(launcher);
    }

    static ToolboxActivity openToolbox(Launcher launcher) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo entry = putOnHomeScreen(launcher, "Toolbox", AppUtil.getIntentURI(context.getPackageName(), "toolbox"));
        BubbleTextView icon = (BubbleTextView) launcher.getWorkspace().getFirstMatch((info, v) -> info == entry);
        assertTrue(icon.getIcon() instanceof NewBadgeDrawable);
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        ResolveInfo target = context.getPackageManager().resolveActivity(started, 0);
        assertEquals(ToolboxActivity.class.getName(), target.activityInfo.name);

        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, started).setup().get();
        // the list is built on a worker thread and handed to the main thread
        for (int i = 0; i < 50 && toolbox.mToolboxList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // once opened, the entry's "new" badge is gone
        icon.applyFromShortcutInfo(entry, false);
        assertFalse(icon.getIcon() instanceof NewBadgeDrawable);
        RecyclerView grid = toolbox.findViewById(R.id.toolbox_content);
        grid.measure(1080, 4000);
        grid.layout(0, 0, 1080, 4000);
        return toolbox;
    }

    static View tool(ToolboxActivity toolbox, int titleRes) {
        RecyclerView grid = toolbox.findViewById(R.id.toolbox_content);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ShortcutInfo info = (ShortcutInfo) grid.getChildAt(i).getTag();
            if (toolbox.getString(titleRes).contentEquals(info.title)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(toolbox.getString(titleRes));
    }

    @Test
    public void homeScreenEntryOpensTheLoveToolsAndATapStartsItsTool() throws Exception {
        // the user has rated: no prime prompt comes between the tap and the tool
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ToolboxActivity toolbox = openToolbox();
        RecyclerView grid = toolbox.findViewById(R.id.toolbox_content);
        assertEquals(10, grid.getChildCount());
        assertEquals(toolbox.getString(R.string.battery), ((ShortcutInfo) grid.getChildAt(0).getTag()).title.toString());

        tool(toolbox, R.string.kidzone_title).performClick();
        Intent kidZone = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(KidZoneGuide.class.getName(), kidZone.getComponent().getClassName());

        tool(toolbox, R.string.tool_box_page_effect).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(toolbox).getResultCode());
        assertTrue(toolbox.isFinishing());
    }

    static boolean onHomeScreen(Launcher launcher, String title) {
        return launcher.getWorkspace().getFirstMatch((info, v) -> info != null && title.contentEquals(info.title)) != null;
    }

    @Test
    public void theHideAppsToolHidesTwoAppsFromTheHomeScreenAndTheDrawerAndShowsOneAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.ALPHA, "Alpha");
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.BETA, "Beta");
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.CAMERA, "Camera");
        PrefsHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        assertTrue(onHomeScreen(home.get(), "Alpha"));
        ToolboxActivity toolbox = openToolbox(home.get());
        tool(toolbox, R.string.hide_apps).performClick();
        ActivityController<HideAppsShowActivity> hidden = Robolectric.buildActivity(HideAppsShowActivity.class,
                shadowOf(toolbox).getNextStartedActivity()).setup();
        GridView grid = (GridView) ((ViewGroup) hidden.get().findViewById(android.R.id.content)).getChildAt(0);

        // the add cell opens the picker; what is ticked there is hidden, what is unticked shows again
        for (String[] change : new String[][] {{"Alpha", "Beta"}, {"Beta"}}) {
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            ShadowActivity.IntentForResult pick = shadowOf(hidden.get()).getNextStartedActivityForResult();
            ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
            for (String app : change) {
                ChoseAppsActivityTest.clickRow(picker, app);
            }
            picker.findViewById(R.id.done).performClick();
            hidden.pause();
            shadowOf(hidden.get()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            hidden.resume();
            idle();
        }
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("a.alpha", shadowOf(hidden.get()).getNextStartedActivity().getPackage());

        // back on the home screen: Alpha is neither on it nor in the drawer, Beta is back in the drawer
        home.pause().resume();
        idle();
        Launcher launcher = home.get();
        idle();
        assertFalse(onHomeScreen(launcher, "Alpha"));
        assertTrue(onHomeScreen(launcher, "Camera"));
        ArrayList<String> drawer = new ArrayList<>();
        for (AppInfo app : launcher.mAppsView.mApps.getApps()) {
            drawer.add(app.title.toString());
        }
        assertFalse(drawer.contains("Alpha"));
        assertTrue(drawer.contains("Beta"));

        // the hidden-apps gesture (two fingers up) covers the home screen while they show
        pl.droidsonroids.gif.i.startGestureAction(10, launcher);
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, launcher.getDragLayer().getVisibility());
        home.pause().resume();
        assertEquals(View.VISIBLE, launcher.getDragLayer().getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void pageEffectInLandscapeOnlyShowsTheTip() throws Exception {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ToolboxActivity toolbox = openToolbox();
        tool(toolbox, R.string.tool_box_page_effect).performClick();
        assertFalse(toolbox.isFinishing());
        assertEquals(toolbox.getString(R.string.tool_box_effect_click_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
