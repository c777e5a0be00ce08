/*
 * Robolectric tests of the toolbox reached from the launcher's home screen, and of the tools it
 * starts: hide apps, app stats, round corners, page effect and the 3D wallpaper store. Each test
 * opens the toolbox through its home screen icon, finds a tool by title in the laid-out grid and
 * clicks it. It then builds the started activity from the recorded intent and drives it, handing
 * results back with receiveResult. Most tests first clear the prime rate flag. The shared helpers
 * drain the model's worker looper and then the main looper.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.app.usage.UsageStatsManager;
import android.content.DialogInterface;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;

import com.example.application.usetime.AppStatsApplicationActivity;
import com.example.application.usetime.PermissionHelperActivity;
import com.example.application.usetime.View.AnnularView;
import com.test3dwallpaper.store.Wallpaper3dPreview;
import com.test3dwallpaper.store.wallpaper3dStoreMain;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.badge.NewBadgeDrawable;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.hideapp.HideAppsShowActivity;
import com.zenroro.launcher.util.AppUtil;
import com.zenroro.launcher.views.EffectContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import rounded.corners.roundcorner.MainActivity;
import unnamed.PrefsHelper;
import unnamed.WallpaperFiles;

@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    /**
     * Worker first, then main, so results the worker hands to the main thread also run within the
     * same call.
     */
    static void idle() {
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A home screen item of the launcher, as the model loads and binds it. */
    static ShortcutInfo putOnHomeScreen(Launcher launcher, String title, Intent intent) {
        ShortcutInfo item = new ShortcutInfo();
        item.title = title;
        item.intent = intent;
        // A blank 48×48 bitmap gives the item an icon without loading one.
        item.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // The item is written as a desktop item, and idle() runs that write before the item is
        // bound straight to the launcher.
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
        // a new home screen holds the toolbox item
        BubbleTextView icon = HomeScreenTest.iconOf(launcher, "Tool box");
        ShortcutInfo entry = (ShortcutInfo) icon.getTag();
        assertTrue(icon.getIcon() instanceof NewBadgeDrawable);
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // Resolving the started intent shows that it targets ToolboxActivity.
        ResolveInfo target = context.getPackageManager().resolveActivity(started, 0);
        assertEquals(ToolboxActivity.class.getName(), target.activityInfo.name);

        // a copy: the launcher's recorded request stays as it was sent, for its result
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, new Intent(started)).setup().get();
        // the list is built on a worker thread and handed to the main thread
        for (int i = 0; i < 50 && toolbox.mToolboxList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // once opened, the entry's "new" badge is gone
        icon.applyFromShortcutInfo(entry, false);
        assertFalse(icon.getIcon() instanceof NewBadgeDrawable);
        RecyclerView grid = toolbox.findViewById(R.id.toolbox_content);
        // A RecyclerView only creates child views once it is measured and laid out; 1080 × 4000 px
        // gives room for every tool, so tool() can find each one among the children.
        grid.measure(1080, 4000);
        grid.layout(0, 0, 1080, 4000);
        return toolbox;
    }

    /**
     * Returns the grid child whose item title matches the string. The grid must already be laid
     * out, and an AssertionError naming the title is thrown when nothing matches.
     */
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
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // left at once (back): the home screen stays as it is
        HomeScreenTest.iconOf(launcher, "Tool box").performClick();
        // A cancelled result for the first tap leaves the launcher in its workspace state.
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Launcher.State.WORKSPACE, launcher.mState);
        ToolboxActivity toolbox = openToolbox(launcher);
        // The request the launcher recorded for a result, used below to deliver the toolbox's
        // answer.
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        RecyclerView grid = toolbox.findViewById(R.id.toolbox_content);
        // Ten tools, as laid out, with battery first.
        assertEquals(10, grid.getChildCount());
        assertEquals(toolbox.getString(R.string.battery), ((ShortcutInfo) grid.getChildAt(0).getTag()).title.toString());

        tool(toolbox, R.string.kidzone_title).performClick();
        Intent kidZone = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(KidZoneGuide.class.getName(), kidZone.getComponent().getClassName());

        tool(toolbox, R.string.tool_box_page_effect).performClick();
        // The page effect tool sets RESULT_OK and finishes the toolbox instead of starting an
        // activity.
        assertEquals(Activity.RESULT_OK, shadowOf(toolbox).getResultCode());
        assertTrue(toolbox.isFinishing());
        // the launcher started the toolbox for its result: the effects panel opens on its page effect tab
        ViewGroup layer = launcher.getDragLayer();
        shadowOf(launcher).receiveResult(started.intent, shadowOf(toolbox).getResultCode(), shadowOf(toolbox).getResultIntent());
        // The newest drag layer child is the panel, and page 2 of it is the checked tab.
        EffectContainerView panel = (EffectContainerView) layer.getChildAt(layer.getChildCount() - 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, panel.getCurrentPage());
    }

    /**
     * True when any workspace view's item has exactly that title.
     */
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
        // The hide apps screen is built from the intent the tool started; its grid is the first
        // child of the content view.
        ActivityController<HideAppsShowActivity> hidden = Robolectric.buildActivity(HideAppsShowActivity.class,
                shadowOf(toolbox).getNextStartedActivity()).setup();
        GridView grid = (GridView) ((ViewGroup) hidden.get().findViewById(android.R.id.content)).getChildAt(0);

        // the add cell opens the picker; what is ticked there is hidden, what is unticked shows again
        for (String[] change : new String[][] {{"Alpha", "Beta"}, {"Beta"}}) {
            // The last grid cell is the add cell. The first round ticks Alpha and Beta, hiding
            // both; the second ticks Beta again, which unticks it and shows it again.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            ShadowActivity.IntentForResult pick = shadowOf(hidden.get()).getNextStartedActivityForResult();
            ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
            for (String app : change) {
                ChoseAppsActivityTest.clickRow(picker, app);
            }
            picker.findViewById(R.id.done).performClick();
            // Paused before the result arrives and resumed after it, as happens when the picker
            // covers the screen.
            hidden.pause();
            shadowOf(hidden.get()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            hidden.resume();
            idle();
        }
        // Two cells are left, Alpha, still hidden, and the add cell; tapping Alpha starts an
        // intent for its package.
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
        // Collects the drawer's apps by title.
        for (AppInfo app : launcher.mAppsView.mApps.getApps()) {
            drawer.add(app.title.toString());
        }
        assertFalse(drawer.contains("Alpha"));
        assertTrue(drawer.contains("Beta"));

        // the hidden-apps gesture (two fingers up) covers the home screen while they show
        pl.droidsonroids.gif.SettingData.startGestureAction(10, launcher);
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, launcher.getDragLayer().getVisibility());
        home.pause().resume();
        assertEquals(View.VISIBLE, launcher.getDragLayer().getVisibility());
    }

    @Test
    public void hidingAnAppKeepsTheAppWhosePackageItsPackageStartsWithOnTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChoseAppsActivityTest.installLaunchable(context, ChoseAppsActivityTest.ALPHA, "Alpha");
        // Alphabet's package, a.alphabet, begins with Alpha's package, a.alpha, and only Alphabet
        // is ticked below.
        ChoseAppsActivityTest.installLaunchable(context, new ComponentName("a.alphabet", "a.alphabet.Main"), "Alphabet");
        PrefsHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        ToolboxActivity toolbox = openToolbox(home.get());
        tool(toolbox, R.string.hide_apps).performClick();
        ActivityController<HideAppsShowActivity> hidden = Robolectric.buildActivity(HideAppsShowActivity.class,
                shadowOf(toolbox).getNextStartedActivity()).setup();
        GridView grid = (GridView) ((ViewGroup) hidden.get().findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowActivity.IntentForResult pick = shadowOf(hidden.get()).getNextStartedActivityForResult();
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
        ChoseAppsActivityTest.clickRow(picker, "Alphabet");
        picker.findViewById(R.id.done).performClick();
        shadowOf(hidden.get()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        home.pause().resume();
        idle();
        // Alphabet is gone from the home screen, while Alpha stays, even though its package is a
        // prefix of the hidden one.
        assertFalse(onHomeScreen(home.get(), "Alphabet"));
        assertTrue(onHomeScreen(home.get(), "Alpha"));
    }

    @Test
    @Config(qualifiers = "land")
    public void pageEffectInLandscapeOnlyShowsTheTip() throws Exception {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ToolboxActivity toolbox = openToolbox();
        tool(toolbox, R.string.tool_box_page_effect).performClick();
        // In landscape the tool leaves the toolbox open and only shows its tip as a toast.
        assertFalse(toolbox.isFinishing());
        assertEquals(toolbox.getString(R.string.tool_box_effect_click_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appStatsAsksForUsageAccessThenListsTheAppsByTheirUse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        ToolboxActivity toolbox = openToolbox();
        // Installed after the toolbox opens. Only Beta gets usage, 90,000 ms in the foreground
        // over a window that covers all time.
        HomeScreenModelTest.installApp("a.alpha", "Alpha");
        HomeScreenModelTest.installApp("b.beta", "Beta");
        shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("b.beta")
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).setTotalTimeInForeground(90_000).build());
        ShadowAppOpsManager appOps = shadowOf(context.getSystemService(AppOpsManager.class));
        // Usage access is ignored at first, so the screen has to ask for it.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);

        tool(toolbox, R.string.app_stats).performClick();
        ActivityController<AppStatsApplicationActivity> screen = Robolectric.buildActivity(AppStatsApplicationActivity.class,
                shadowOf(toolbox).getNextStartedActivity()).setup();
        // no usage access yet: the screen asks, and its helper opens the system's setting
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen starts its helper, which in turn opens the usage access setting.
        Intent helper = shadowOf(screen.get()).getNextStartedActivity();
        PermissionHelperActivity help = Robolectric.buildActivity(PermissionHelperActivity.class, helper).setup().get();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(help).getNextStartedActivity().getAction());

        // Access is allowed now, and resuming the screen loads the list.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.pause().resume();
        ListView list = screen.get().findViewById(R.id.app_stats_list);
        // 90,000 ms is 1 min 30 s, shown as 01:30 after the name and two spaces. Beta, which has
        // use, comes first, and Alpha, with no recorded use, shows 00:00 further down.
        assertEquals("Beta  01:30", list.getAdapter().getItem(0));
        assertTrue(java.util.stream.IntStream.range(1, list.getCount()).anyMatch(i -> "Alpha  00:00".equals(list.getAdapter().getItem(i))));
        AnnularView ring = screen.get().findViewById(R.id.app_stats_ring);
        // Only packages with recorded use reach the ring, here b.beta alone.
        assertEquals(java.util.Collections.singletonList("b.beta"), ring.packageNames);
    }

    @Test
    public void roundCornerAsksLeaveToDrawThenRoundsTheChosenCornersAndKeepsTheSwitch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        // Drawing over other apps is not allowed at first.
        ShadowSettings.setCanDrawOverlays(false);
        ToolboxActivity toolbox = openToolbox();
        tool(toolbox, R.string.round_corner).performClick();
        Intent started = shadowOf(toolbox).getNextStartedActivity();
        // Opening the tool stores pref_is_first as false in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_first", true));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, started).setup();
        SwitchCompat toggle = screen.get().findViewById(R.id.round_corner_switch);
        toggle.performClick();
        // no leave to draw over other apps yet: the system's setting asks for it, nothing is drawn
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen.get()).getNextStartedActivity().getAction());
        assertNull(MainActivity.CornerController.overlay);

        // Once leave to draw is granted, resuming the screen attaches the overlay.
        ShadowSettings.setCanDrawOverlays(true);
        screen.pause().resume();
        // an overlay window over the screen, all four corners rounded
        assertNotNull(MainActivity.CornerController.overlay.getParent());
        assertEquals(Arrays.asList(true, true, true, true), Arrays.asList(MainActivity.CornerController.overlay.corners));
        screen.get().findViewById(R.id.round_corner_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Items 0 and 3 of the choice list are clicked, each toggling its corner off, so after OK
        // only the middle two flags stay on.
        choice.getListView().performItemClick(null, 0, 0);
        choice.getListView().performItemClick(null, 3, 3);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(MainActivity.CornerController.overlay.corners));

        // the switch is kept for the next start; turned off, the corners go
        SwitchCompat again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.round_corner_switch);
        // A new MainActivity, started without an intent, shows the switch on.
        assertTrue(again.isChecked());
        again.performClick();
        // Turning the switch off removes the overlay entirely.
        assertNull(MainActivity.CornerController.overlay);
    }

    /** The 3D store opened from the toolbox, once its list has loaded, or its time-out has passed. */
    static wallpaper3dStoreMain openStore(ToolboxActivity toolbox) throws InterruptedException {
        tool(toolbox, R.string.parallax_wallpaper).performClick();
        wallpaper3dStoreMain store = Robolectric.buildActivity(wallpaper3dStoreMain.class, shadowOf(toolbox).getNextStartedActivity()).setup().get();
        // Polls up to 50 times at 20 ms, about one second, for the load task to finish, then idles
        // the main looper so what the task posted runs; if the task is still running, the store is
        // returned anyway.
        for (int i = 0; i < 50 && store.loadTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    static Wallpaper3dPreview pickAndApply(wallpaper3dStoreMain store, int position) {
        // Taps the wallpaper at that position, builds the preview from the started intent and
        // presses apply. The grid must already be laid out.
        RecyclerView grid = store.findViewById(R.id.wallpaper3d_list);
        grid.getChildAt(position).performClick();
        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class, shadowOf(store).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.wallpaper3d_apply).performClick();
        return preview;
    }

    @Test
    public void the3dStoreListsItsWallpapersSetsAFreeOneAndSendsAPrimeOneToThePrimeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        wallpaper3dStoreMain.isPurchased = false; // a new process: nothing bought (another test may have)
        ToolboxActivity toolbox = openToolbox();
        // offline, with no list saved: the store gives up after its time-out and says so
        wallpaper3dStoreMain offline = openStore(toolbox);
        // Ten seconds of looper time passes the store's time-out, after which it shows the
        // network-fail toast and its dialog is no longer showing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(context.getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(((android.app.Dialog) offline.dialogHolder.dialog).isShowing());

        // A 4×8 PNG serves as the preview image, and the list file holds two entries: Stars, which
        // is free with two "files" entries, and Hearts, marked prime.
        File folder = context.getExternalFilesDir(null);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "stars.png"))) {
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(folder, WallpaperFiles.dataFileName).toPath(), ("[{\"name\":\"Stars\",\"preview\":\"stars.png\","
                + "\"files\":[\"stars\",\"stars/stars_01_1.0_1.0.png\"]},{\"name\":\"Hearts\",\"preview\":\"stars.png\",\"prime\":true}]").getBytes());
        wallpaper3dStoreMain store = openStore(toolbox);
        RecyclerView grid = store.findViewById(R.id.wallpaper3d_list);
        grid.measure(1080, 4000);
        grid.layout(0, 0, 1080, 4000);
        assertEquals(2, grid.getChildCount());
        // Only the prime entry, at position 1, shows its badge.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.wallpaper3d_badge).getVisibility());

        Wallpaper3dPreview free = pickAndApply(store, 0);
        // Applying the free one finishes the preview, sets the system wallpaper and stores
        // picURL_size as 2, the number of Stars' "files" entries.
        assertTrue(free.isFinishing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("picURL_size", 0));

        Wallpaper3dPreview prime = pickAndApply(store, 1);
        // The prime one keeps the preview open and starts an intent with the action PrimeActivity.
        assertFalse(prime.isFinishing());
        assertEquals("PrimeActivity", shadowOf(prime).getNextStartedActivity().getAction());
    }

    @Test
    public void the3dPreviewReopenedInANewProcessClosesInsteadOfCrashing() {
        wallpaper3dStoreMain.wallpapers.clear(); // a new process: the store has not listed its wallpapers yet
        Intent reopened = new Intent(RuntimeEnvironment.getApplication(), Wallpaper3dPreview.class)
                .putExtra(Wallpaper3dPreview.EXTRA_POSITION, 0);
        // With the list empty, position 0 has no entry, so the preview finishes during setup.
        assertTrue(Robolectric.buildActivity(Wallpaper3dPreview.class, reopened).setup().get().isFinishing());
    }
}
