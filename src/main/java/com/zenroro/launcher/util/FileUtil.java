/*
 * Locates theme and base folders and moves them once from shared external storage into the app's
 * external files directory. checkMigrate11 uses the stored version and build flags to decide
 * whether to run, then queues the work on TaskHelper. That work copies with copyFile, verifies
 * with isCopied and removes the old base folder with deleteFolder. The migration flag is written
 * right after the task is queued, so the move is attempted only once even if the task fails.
 */
package com.zenroro.launcher.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import t2.Callback;
import t2.TaskHelper;
import unnamed.IoUtils;

public final class FileUtil {

    public static String getSDCardThemePath() {
        // Theme folder under the SD card path; the constant supplies both the leading and the
        // trailing slash.
        return LauncherApplication.getSDCardPath() + FOLDER_THEME_PLAY;
    }

    /**
     * Runs only when migrate_android_11 is unset and read-storage permission is granted. Example:
     * on IS_LOVE_LAUNCHER, a stored primary version of 4 with version code 10 qualifies; 6 does
     * not; a fresh install, which stores -1, never does.
     */
    public static void checkMigrate11(final Activity activity) {
        final SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!sPref.getBoolean("migrate_android_11", false)
                && PermissionUtils.hasExternalStoragePermission(activity)) {
            int prePV = android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("key_primary_version", -1);
            int curVC = AppUtil.getVersionCode(activity);
            boolean isNotFirstInstall = (prePV > 0 && prePV < curVC);
            boolean hasNotUpdate = (Utilities.IS_NEW_STYLE_LAUNCHER && prePV <= 7)
                    || (Utilities.IS_LOVE_LAUNCHER && prePV <= 5)
                    || (Utilities.IS_ARIES_LAUNCHER && prePV <= 6);
            if (isNotFirstInstall && hasNotUpdate) {
                TaskHelper.execute(new Runnable() {

                    @Override
                    public void run() {
                        // With no external storage directory the task quits, leaving nothing
                        // copied.
                        if (Environment.getExternalStorageDirectory() == null) {
                            return;
                        }
                        String oldThemePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
                        String newThemePath = activity.getExternalFilesDir(null).getPath() + "/.ThemePlay/";
                        File oldThemeFolder = new File(oldThemePath);
                        File newThemeFolder = new File(newThemePath);

                        try {
                            // The old theme folder is copied but kept. The old base folder is
                            // deleted only once its copy is complete; if it does not exist,
                            // nothing is deleted.
                            FileUtil.copyFile(oldThemeFolder, newThemeFolder);
                        } catch (Exception e) {

                        }

                        String oldBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                File.separator + "launcher_love" + File.separator;
                        String newBasePath = FileUtil.getBasePath();
                        File oldBaseFolder = new File(oldBasePath);
                        File newBasePathFolder = new File(newBasePath);
                        try {
                            if (oldBaseFolder.exists()) {
                                FileUtil.copyFile(oldBaseFolder, newBasePathFolder);
                                if (isCopied(oldBaseFolder, newBasePathFolder)) {
                                    FileUtil.deleteFolder(oldBasePath);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Callback() {
                    @Override
                    public void back(String s) {
                    }
                });

                // commit writes synchronously on the calling thread, before the queued copy has
                // finished.
                sPref.edit().putBoolean("migrate_android_11", true).commit();
            }
        }
    }

    private static final String FOLDER_THEME_PLAY = "/.ThemePlay/";

    /**
     * Deletes depth first: files, then subfolders, then the folder itself. A missing path does
     * nothing, and errors are swallowed, so a failure can leave a partly deleted tree.
     */
    public static void deleteFolder(String folderPath) {
        try {
            File path = new File(folderPath);
            if (path.exists()) {
                try {
                    File sourceFolder = new File(folderPath);
                    File[] children = sourceFolder.listFiles();
                    if (children != null) {
                        int count = children.length;
                        for (int index = 0; index < count; index++) {
                            File child = children[index];
                            if (child.isFile()) {
                                child.delete();
                            } else {
                                deleteFolder(child.getAbsolutePath());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // File.delete removes a directory only if it is empty, so this succeeds only when
                // every child was removed.
                path.delete();
            }
        } catch (Exception e) {
        }
    }

    public static String getBasePath() {
        // Appends launcher_love to KKStoreTabHostActivity.j; unlike the theme paths, the result
        // has no trailing separator.
        String path = KKStoreTabHostActivity.j + File.separator + "launcher_love";
        return path;
    }

    public static String getThemePath() {
        // ROOT_PATH is used when it is set; a null or empty ROOT_PATH falls back to the SD card
        // path.
        String path = TextUtils.isEmpty(LauncherApplication.ROOT_PATH) ?
                LauncherApplication.getSDCardPath() : LauncherApplication.ROOT_PATH;
        path += "/.ThemePlay/";
        return path;
    }

    /**
     * Recursive copy that skips any target file that already exists, so a rerun only fills in
     * missing files and never overwrites. Missing directories are created. When a file copy fails,
     * the partial target is deleted.
     */
    static void copyFile(File source, File target) {

        if (source.isDirectory()) {
            if (!target.exists()) {
                target.mkdirs();
            }
            File[] files = source.listFiles();
            if (files != null) {
                int count = files.length;
                for (int index = 0; index < count; index++) {
                    File child = files[index];
                    File target2 = new File(target, child.getName());
                    copyFile(child, target2);
                }
            }
        } else if (!target.exists()) {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                // createNewFile returns false if the file appeared since the exists check, and
                // then nothing is copied.
                if (target.createNewFile()) {
                    in = new FileInputStream(source);
                    out = new FileOutputStream(target);
                    byte[] buffer = new byte[256 * 1024];
                    int read = 0;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }

                    // Closed here on success; the finally block closes both streams again quietly,
                    // which also covers the failure path.
                    in.close();
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                target.delete();
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(in);
                IoUtils.closeQuietly(out);
            }
        }

    }

    /**
     * Checks a copy by structure and size only: every file under source needs a file of equal
     * length at the same relative path under target. A directory whose listing fails counts as not
     * copied. File contents are not compared.
     */
    private static boolean isCopied(File source, File target) {
        if (source.isDirectory()) {
            File[] files = source.listFiles();
            if (files == null) {
                return false;
            }
            for (File child : files) {
                if (!isCopied(child, new File(target, child.getName()))) {
                    return false;
                }
            }
            return true;
        }
        return target.isFile() && target.length() == source.length();
    }
}
