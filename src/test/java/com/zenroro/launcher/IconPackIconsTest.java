/*
 * Robolectric tests, run with native graphics so that bitmap pixels are real, which install an
 * icon pack fixture and two launchable apps, store icon theme settings and reset the icon cache.
 * They then start the launcher, drain its loader and read pixels from the icons the model loaded.
 * Together they cover the pack's own icon, the pack's icon back, and a chosen shape cut either
 * only from icons the pack does not draw or from every icon. An after-method puts the shape
 * settings back for other tests.
 */
package com.zenroro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.welrovan.theme.IconPackFixture;
import com.welrovan.theme.IconThemeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackIconsTest {

    @Test
    public void appliedIconPackChangesTheIconsTheLauncherLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);
        installApp(context, new ComponentName("com.example.mail", "com.example.mail.MainActivity"));
        installApp(context, new ComponentName("com.example.notes", "com.example.notes.Main"));
        // What the icon theme picker stores for an icon pack (no icon shape), then its rebuild of
        // the icons.
        IconThemeManager.setThemePackageName(context, IconPackFixture.PACKAGE);
        IconThemeManager.setThemeFileName(context, "");
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", false);
        // The reset drops the cached icons, so the next load renders them with the settings just
        // stored.
        LauncherAppState.getInstance(context).getIconCache().reset();

        Robolectric.buildActivity(Launcher.class).setup();
        // setup starts the loader on the model's worker. That looper is drained first, then the
        // main looper, for whatever the load posts back to it.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // The pack draws its own icon for mail; notes sits on the pack's icon back.
        Bitmap mail = iconOf(context, "com.example.mail");
        // The mail icon's centre pixel is the colour the pack draws for mail.
        assertEquals(0xFFE53935, mail.getPixel(mail.getWidth() / 2, mail.getHeight() / 2));
        Bitmap notes = iconOf(context, "com.example.notes");
        // With no shape, the pack's back colour for notes reaches the icon's corner pixel.
        assertEquals(0xFF1E88E5, notes.getPixel(0, 0));
    }

    @Test
    public void chosenShapeCutsTheIconsThePackDoesNotDraw() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IconPackFixture.install(context);
        installApp(context, new ComponentName("com.example.mail", "com.example.mail.MainActivity"));
        installApp(context, new ComponentName("com.example.notes", "com.example.notes.Main"));
        IconThemeManager.setThemePackageName(context, IconPackFixture.PACKAGE);
        IconThemeManager.setThemeFileName(context, "");
        // What the shape screen stores for "Circle" with "Apps not covered by IconPack".
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString(PrefsHelper.getPrefsName(context), "internal_icon_shape", "circle");
        prefs.putBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", true);
        prefs.putBoolean(PrefsHelper.getPrefsName(context), "icon_shape_fill_all", false);
        LauncherAppState.getInstance(context).getIconCache().reset();

        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap notes = iconOf(context, "com.example.notes");
        // With the circle, the corner of the notes icon is fully transparent, while a pixel at the
        // top middle, inside the circle, keeps the back's colour.
        assertEquals(0, notes.getPixel(0, 0));
        assertEquals(0xFF1E88E5, notes.getPixel(notes.getWidth() / 2, 1));
        Bitmap mail = iconOf(context, "com.example.mail");
        // The pack's own mail icon is not cut, so its corner keeps the pack's colour.
        assertEquals(0xFFE53935, mail.getPixel(0, 0));

        // "All Apps": the pack's own icons are cut too.
        prefs.putBoolean(PrefsHelper.getPrefsName(context), "icon_shape_fill_all", true);
        LauncherAppState.getInstance(context).getIconCache().reset();
        // A fresh load on the worker, drained here, rebuilds the apps' icons with fill-all turned
        // on.
        LauncherAppState.getInstance(context).getModel().startLoader();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        assertEquals(0, iconOf(context, "com.example.mail").getPixel(0, 0));
    }

    @After
    public void noShapeForOtherTests() {
        // PrefsHelper keeps its preferences across tests: leave the shape setting off.
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", false);
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "icon_shape_fill_all", true);
        LauncherAppState.getInstance(context).getIconCache().reset();
    }

    /**
     * Registers the activity with a MAIN / LAUNCHER intent filter, which makes it show up as a
     * launchable app.
     */
    private static void installApp(Context context, ComponentName cn) {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    /**
     * Scans the model's all-apps list while holding the list's lock and returns the first app in
     * the package; it fails when that app has no bitmap or when no app matches.
     */
    private static Bitmap iconOf(Context context, String packageName) {
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        synchronized (model.mBgAllAppsList) {
            for (AppInfo app : model.mBgAllAppsList.data) {
                if (app.componentName.getPackageName().equals(packageName)) {
                    assertNotNull(app.iconBitmap);
                    return app.iconBitmap;
                }
            }
        }
        throw new AssertionError(packageName + " is not among the launcher's apps");
    }
}
