/*
 * Robolectric tests drive the icon-shape picker end to end. They register fake launchable apps and
 * icon packs with the shadow package manager, open the picker through the launcher's settings
 * screens or directly, then click its theme row, the theme list dialog and the shape buttons.
 * Results are checked through IconThemeManager and the SettingData preferences, and by sampling
 * pixels of icon bitmaps in the launcher model's all-apps list. Work posted to the main looper and
 * to LauncherModel.sWorker runs only when the helpers idle those loopers, so each step idles after
 * its click; shared preferences and the icon cache outlive a test, which the @After method resets.
 */
package com.zenroro.launcher.iconshape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.IconPackFixture;
import com.welrovan.theme.IconThemeManager;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.FastBitmapDrawable;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.util.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.SettingData;
import unnamed.Logger2;
import unnamed.PrefsHelper;

/**
 * Native graphics mode makes Bitmap.getPixel return the pixels actually drawn, which the pixel
 * assertions below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconShapeSettingActivityTest {

    @Test
    public void pickerFromTheThemeSettingsAppliesAnIconPackAndAShapeToTheLaunchersIcons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);
        installApp(context, new ComponentName("com.example.mail", "com.example.mail.MainActivity"));
        for (String app : new String[] {"notes", "clock", "maps", "music"}) {
            installApp(context, new ComponentName("com.example." + app, "com.example." + app + ".Main"));
        }
        // Only mail is also registered with the LauncherApps service shadow, through a
        // LauncherActivityInfo that addToLauncherApps builds; the other four apps are only known
        // to the package manager.
        addToLauncherApps(context, new ComponentName("com.example.mail", "com.example.mail.MainActivity"));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The model's load runs on its worker looper and binds on the main looper, so both are
        // drained before iconOf reads the all-apps list.
        idleModel();
        // Before any pack is picked, mail's corner pixel differs from the pack's value 0xFFE53935,
        // so the later centre check shows the pack was applied and was not already there.
        assertTrue(iconOf(context, "com.example.mail").getPixel(0, 0) != 0xFFE53935);

        // Launcher settings > Theme > Icon shape.
        launcher.onClickSettingsButton(new android.view.View(launcher));
        // Robolectric does not launch activities itself, so the SettingsActivity is built from the
        // intent the launcher's shadow recorded; the picker is built the same way below.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        click(settings, "theme");
        click(settings, "pref_icon_shape");
        ActivityController<IconShapeSettingActivity> controller = Robolectric.buildActivity(
                IconShapeSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        IconShapeSettingActivity picker = controller.get();

        // The theme row lists the built-in themes, then the installed pack once it is found.
        picker.findViewById(R.id.icon_theme_pack_container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        List<String> names = waitForRows(rows, IconPackFixture.LABEL);
        assertEquals("Native Theme", names.get(0));
        assertTrue(names.contains("Love simple"));
        int pack = names.indexOf(IconPackFixture.LABEL);
        // The clicked row's view, its position and its id, which is taken equal to the position,
        // are passed as a real list click would pass them.
        rows.performItemClick(rows.getAdapter().getView(pack, null, rows), pack, pack);
        idle();
        assertEquals(IconPackFixture.PACKAGE, IconThemeManager.getThemePackageName(context));
        assertEquals(IconPackFixture.LABEL,
                ((TextView) picker.findViewById(R.id.icon_theme_pack_summary)).getText().toString());
        // The preview shows mail with the pack's icon.
        assertEquals(0xFFE53935, waitForPreviewCentre(picker, "com.example.mail"));

        // Picking the circle stores the shape under the string "circle".
        picker.findViewById(R.id.shape_circle).performClick();
        assertEquals("circle", SettingData.getIconShapeString(context));

        // Leaving the picker tells the launcher, which draws its icons anew.
        controller.pause().stop().destroy();
        // Idling main first and then the model lets the reload queued by the picker's destroy run
        // and bind before the icons are read again.
        idle();
        idleModel();
        Bitmap mail = iconOf(context, "com.example.mail");
        // The circle leaves the centre of mail's icon alone, so the centre still holds the pack's
        // value.
        assertEquals(0xFFE53935, mail.getPixel(mail.getWidth() / 2, mail.getHeight() / 2));
        Bitmap notes = iconOf(context, "com.example.notes");
        // The circle clears the corner of notes' icon to 0, while the top-centre pixel, one row
        // down and inside the circle, holds the opaque value 0xFF1E88E5 the test expects for
        // notes.
        assertEquals(0, notes.getPixel(0, 0));
        assertEquals(0xFF1E88E5, notes.getPixel(notes.getWidth() / 2, 1));
    }

    @Test
    public void aThemeFolderNamedInTheStoresConfigIsStoredAsPackageAndFolderName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File config = new File(Logger2.baseDir, ThemeConfigService.CONFIG_FILE);
        config.getParentFile().mkdirs();
        // The store config names a single theme, love_pink, as a JSON array entry under "themes".
        Files.write(config.toPath(), "{\"themes\":[{\"theme_name\":\"love_pink\"}]}".getBytes());
        File folder = new File(FileUtil.getThemePath(), "love_pink");
        folder.mkdirs();
        // With an empty appfilter.xml inside it, the folder under FileUtil.getThemePath() shows up
        // as a row titled by the folder name.
        new File(folder, "appfilter.xml").createNewFile();
        IconShapeSettingActivity picker = openPicker(context);

        picker.findViewById(R.id.icon_theme_pack_container).performClick();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = waitForRows(rows, "love_pink");
        int row = names.indexOf("love_pink");
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        idle();
        // Picking a folder theme stores the "com.welrovan.theme." prefix plus the folder name as
        // the package, and the bare folder name as the theme file name.
        assertEquals("com.welrovan.theme.love_pink", IconThemeManager.getThemePackageName(context));
        assertEquals("love_pink", IconThemeManager.getThemeFileName(context));
    }

    @Test
    public void aPackWhosePackageNameLiesInsideAnotherPacksIsListedToo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);
        // The second theme activity lives in PACKAGE + ".dark", a package name that starts with
        // the fixture's own, and answers the same theme intent action; the fixture's label must
        // still appear among the rows.
        ComponentName dark = new ComponentName(IconPackFixture.PACKAGE + ".dark", IconPackFixture.PACKAGE + ".dark.Themes");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(dark);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(dark, new IntentFilter("com.gau.go.launcherex.theme"));
        IconShapeSettingActivity picker = openPicker(context);

        picker.findViewById(R.id.icon_theme_pack_container).performClick();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(waitForRows(rows, IconPackFixture.LABEL).contains(IconPackFixture.LABEL));
    }

    @Test
    public void theShapeFillsAllAppsOrOnlyThoseTheThemeLeavesAndNoShapeTurnsItOff() {
        Context context = RuntimeEnvironment.getApplication();
        IconShapeSettingActivity picker = openPicker(context);
        picker.findViewById(R.id.shape_heart).performClick();
        // Choosing a real shape turns on the row that decides which apps get the shape.
        assertTrue(picker.findViewById(R.id.icon_shape_apply_container).isEnabled());

        picker.findViewById(R.id.icon_shape_apply_container).performClick();
        RecyclerView popup = (RecyclerView) picker.mPopupDialog.getContentView();
        // measure(0, 0) passes UNSPECIFIED specs; with the layout that follows, the popup's
        // RecyclerView creates its child rows so one can be clicked.
        popup.measure(0, 0);
        popup.layout(0, 0, 600, 400);
        // The second popup row limits the shape to apps the theme leaves, which clears the
        // fill-all flag and relabels the spinner.
        popup.getChildAt(1).performClick();
        assertFalse(SettingData.isIconShapeFillAllIcon(context));
        assertEquals("Apps not covered by Theme",
                ((TextView) picker.findViewById(R.id.icon_shape_spinner)).getText().toString());

        picker.findViewById(R.id.shape_none).performClick();
        // No shape stores the empty string, writes use_icon_shape as false and disables the apply
        // row.
        assertEquals("", SettingData.getIconShapeString(context));
        // The lookup's default is true, so reading false shows that the value was written.
        assertFalse(PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", true));
        assertFalse(picker.findViewById(R.id.icon_shape_apply_container).isEnabled());
    }

    @After
    public void noShapeForOtherTests() {
        Context context = RuntimeEnvironment.getApplication();
        // Resets the shape, the fill-all flag and the use flag, and clears the icon cache, so
        // icons drawn with this test's shape are not reused by the next test.
        SettingData.setIconShapeString(context, "");
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "icon_shape_fill_all", true);
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", false);
        LauncherAppState.getInstance(context).getIconCache().reset();
    }

    /** The picker on a launcher that has loaded five apps. */
    private static IconShapeSettingActivity openPicker(Context context) {
        // The five apps go straight into the model's background list, each with title and icon
        // loaded through the icon cache, instead of through a model load.
        List<AppInfo> apps = LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data;
        for (String app : new String[] {"mail", "notes", "clock", "maps", "music"}) {
            AppInfo info = new AppInfo(new ComponentName("com.example." + app, "com.example." + app + ".Main"), app);
            LauncherAppState.getInstance(context).getIconCache().getTitleAndIcon(info, false);
            apps.add(info);
        }
        return Robolectric.buildActivity(IconShapeSettingActivity.class,
                new Intent(context, IconShapeSettingActivity.class)).setup().get();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main looper
     * each time so results posted to it reach the adapter; the names are rebuilt from every row's
     * titleId text each round, and the last list is returned even when the wanted name never
     * appeared.
     */
    private static List<String> waitForRows(ListView rows, String wanted) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int tries = 0; tries < 500 && !names.contains(wanted); tries++) {
            Thread.sleep(10);
            idle();
            names.clear();
            ListAdapter adapter = rows.getAdapter();
            for (int p = 0; p < adapter.getCount(); p++) {
                names.add(((TextView) adapter.getView(p, null, rows).findViewById(R.id.titleId)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Uses the same five-second budget and samples the top compound drawable, index 1, of the
     * preview icon whose tagged AppInfo has the package; it returns 0 when no icon matched and the
     * last sample otherwise.
     */
    private static int waitForPreviewCentre(IconShapeSettingActivity picker, String packageName) throws InterruptedException {
        int colour = 0;
        for (int tries = 0; tries < 500 && colour != 0xFFE53935; tries++) {
            Thread.sleep(10);
            idle();
            for (BubbleTextView icon : picker.icons) {
                if (((AppInfo) icon.getTag()).componentName.getPackageName().equals(packageName)) {
                    Bitmap bitmap = ((FastBitmapDrawable) icon.getCompoundDrawables()[1]).getBitmap();
                    colour = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                }
            }
        }
        return colour;
    }

    /** On a phone the launcher apps service lists each launchable activity too. */
    private static void addToLauncherApps(Context context, ComponentName cn) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = cn.getPackageName();
        activity.name = cn.getClassName();
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = cn.getPackageName();
        // LauncherActivityInfo is created reflectively from a LauncherActivityInfoInternal
        // wrapping the bare ActivityInfo, for the current user.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(
                        activity, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    private static void click(SettingsActivity settings, String key) {
        // The settings page is a framework PreferenceFragment found by its tag; populateItems
        // makes the list's shadow build its rows so the adapter can be walked for the Preference
        // with the key.
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        ListView list = page.getView().findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object item = adapter.getItem(p);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(adapter.getView(p, null, list), p, adapter.getItemId(p));
                idle();
                return;
            }
        }
        // Reached only when no row carries the key, so a wrong key fails the test here instead of
        // silently doing nothing.
        throw new AssertionError("no row " + key);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleModel() {
        // The worker looper is drained first because its tasks post their binds to the main
        // looper, which idle() then runs.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        idle();
    }

    private static void installApp(Context context, ComponentName cn) {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private static Bitmap iconOf(Context context, String packageName) {
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        // Holds the all-apps list's lock while scanning and returns the first app of the package,
        // so a package listed twice yields its first entry.
        synchronized (model.mBgAllAppsList) {
            for (AppInfo app : model.mBgAllAppsList.data) {
                if (app.componentName.getPackageName().equals(packageName)) {
                    return app.iconBitmap;
                }
            }
        }
        throw new AssertionError(packageName + " is not among the launcher's apps");
    }
}
