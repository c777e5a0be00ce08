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
            Path framework;
            try (Stream<Path> jars = Files.list(Paths.get("target/aapt-framework"))) {
                framework = jars.filter(p -> p.toString().endsWith(".jar")).findFirst().get();
            }
            File out = new File("target/test-iconpack/iconpack.apk");
            out.getParentFile().mkdirs();
            Process process = new ProcessBuilder("aapt", "package", "-f",
                    "-M", "src/test/iconpack/AndroidManifest.xml", "-S", "src/test/iconpack/res",
                    "-I", framework.toString(), "-F", out.getPath())
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException("aapt failed: " + output);
            }
            apk = out;
        }
        return apk;
    }

    /**
     * Installs the pack with an activity that answers the ADW theme action.
     */
    public static void install(Context context) throws Exception {
        String path = apk().getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        info.applicationInfo.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName themes = new ComponentName(PACKAGE, PACKAGE + ".Themes");
        ActivityInfo activity = new ActivityInfo();
        activity.name = themes.getClassName();
        activity.packageName = PACKAGE;
        activity.applicationInfo = info.applicationInfo;
        activity.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(themes,
                new IntentFilter("org.adw.launcher.THEMES"));
    }
}
