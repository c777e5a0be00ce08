package com.zenroro.launcher.fontdata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's fonts: a scan finds font files in the installed apps' "fonts" assets and in the
 * "launcher_love" folder, and keeps the list under "pref_theme_font_list"; the font chosen under
 * "pref_theme_select_font" ("package:asset" or a file path) is what the icons' labels use.
 */
public final class UserFonts {
    public static final String KEY_FONT_LIST = "pref_theme_font_list";
    public static final String KEY_SELECTED_FONT = "pref_theme_select_font";
    private static UserFonts sInstance;
    private volatile boolean mStopped;

    public static synchronized UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    /**
     * Scans on a worker thread. The handler gets arg1 1 with each package name, 2 with the count
     * of fonts found, and 3 once at the end, with isSave true when the list was stored.
     */
    public void ScanAvailablePkg(final Context context, final Handler handler) {
        mStopped = false;
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            Set<String> fonts = new LinkedHashSet<>();
            List<PackageInfo> packages = app.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : packages) {
                if (mStopped) {
                    break;
                }
                send(handler, 1, info.packageName, fonts.size(), false);
                try {
                    String[] assets = app.createPackageContext(info.packageName, 0).getAssets().list("fonts");
                    if (assets != null) {
                        for (String asset : assets) {
                            if (isFontFile(asset)) {
                                fonts.add(info.packageName + ":fonts/" + asset);
                            }
                        }
                    }
                } catch (Exception e) {
                    // a package that can't be opened has no fonts for us
                }
                send(handler, 2, info.packageName, fonts.size(), false);
            }
            File folder = new File(Environment.getExternalStorageDirectory(), "launcher_love");
            File[] files = folder.listFiles();
            if (files != null && !mStopped) {
                for (File file : files) {
                    if (isFontFile(file.getName())) {
                        fonts.add(file.getAbsolutePath());
                    }
                }
            }
            boolean save = !mStopped;
            if (save) {
                PreferenceManager.getDefaultSharedPreferences(app).edit()
                        .putStringSet(KEY_FONT_LIST, fonts).apply();
            }
            send(handler, 3, null, fonts.size(), save);
        }).start();
    }

    /** Ends a running scan without storing what it found. */
    public void stopScan() {
        mStopped = true;
    }

    private static void send(Handler handler, int what, String pkg, int count, boolean save) {
        WorkerArgs args = new WorkerArgs();
        args.PkgName = pkg;
        args.PkgCount = count;
        args.isSave = save;
        Message msg = handler.obtainMessage();
        msg.arg1 = what;
        msg.obj = args;
        handler.sendMessage(msg);
    }

    private static boolean isFontFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".ttf") || lower.endsWith(".otf");
    }

    /** The fonts that the last scan stored. */
    public static Set<String> getFontList(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(KEY_FONT_LIST, new LinkedHashSet<>());
    }

    /** The chosen font, or null for the system font. */
    public static Typeface getTypefaceFromPref(Context context) {
        String font = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SELECTED_FONT, "");
        if (TextUtils.isEmpty(font)) {
            return null;
        }
        try {
            if (font.startsWith("/")) {
                return Typeface.createFromFile(font);
            }
            int split = font.indexOf(':');
            Context pkgContext = context.createPackageContext(font.substring(0, split), 0);
            return Typeface.createFromAsset(pkgContext.getAssets(), font.substring(split + 1));
        } catch (Exception e) {
            return null;
        }
    }

    /** The style the labels use with the chosen font. */
    public static int getTypefaceStyleFromPref(Context context) {
        return Typeface.NORMAL;
    }
}
