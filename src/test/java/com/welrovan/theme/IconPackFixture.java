package com.welrovan.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * A third-party icon pack for the tests: src/test/iconpack built with aapt into an APK and
 * installed into Robolectric's PackageManager with the icon-pack intent filter, so that the
 * launcher finds it and reads its resources as it would on a phone.
 */
public final class IconPackFixture {
    public static final String PACKAGE = "com.example.iconpack";
    public static final String LABEL = "Example Icon Pack";

    private static File apk;

    public static synchronized File apk() throws Exception {
        if (apk == null) {
            apk = build("src/test/iconpack");
        }
        return apk;
    }

    /**
     * Builds the pack in dir (its AndroidManifest.xml and res folder) with aapt.
     */
    public static File build(String dir) throws Exception {
        Path framework;
        try (Stream<Path> jars = Files.list(Paths.get("target/aapt-framework"))) {
            framework = jars.filter(p -> p.toString().endsWith(".jar")).findFirst().get();
        }
        File out = new File("target/test-" + new File(dir).getName() + "/iconpack.apk");
        out.getParentFile().mkdirs();
        Process process = new ProcessBuilder("aapt", "package", "-f",
                "-M", dir + "/AndroidManifest.xml", "-S", dir + "/res",
                "-I", framework.toString(), "-F", out.getPath())
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + output);
        }
        return out;
    }

    /**
     * Installs the pack with an activity that answers the ADW theme action.
     */
    public static void install(Context context) throws Exception {
        install(context, PACKAGE, apk());
    }

    /**
     * Installs another pack, built by build(dir), under its manifest's package name.
     */
    public static void install(Context context, String packageName, File packApk) {
        String path = packApk.getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        info.applicationInfo.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName themes = new ComponentName(packageName, packageName + ".Themes");
        ActivityInfo activity = new ActivityInfo();
        activity.name = themes.getClassName();
        activity.packageName = packageName;
        activity.applicationInfo = info.applicationInfo;
        activity.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(themes,
                new IntentFilter("org.adw.launcher.THEMES"));
    }
}
