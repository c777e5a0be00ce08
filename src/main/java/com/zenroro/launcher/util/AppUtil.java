/*
 * Static helpers for a launcher: opening a store listing, deciding purchase and ad-free status,
 * showing a sponsored item, binding saved shortcuts, building launch intents, caching the app's
 * version, setting a wallpaper from a resource, and reading theme colours and asset text. State
 * lives in static fields, so cached version values, the test-package result and the call counters
 * last for the life of the process. isRemoveAd builds on isPrimeUser, and showPremiumDialog
 * returns early when isRemoveAd is true.
 */
package com.zenroro.launcher.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billingclient.api.e0_2;
import com.da.config.AdBean;
import com.da.config.AdManager;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherProvider;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.model.LoaderTask;
import com.umeng.analytics.MobclickAgent;

import j.AdHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import m.LoadingHelper;

import q1.ToastHelper;
import q1.WallpaperHelper;

import unnamed.PrefsHelper;

import t2.Callback;
import t2.SystemHelper;

public final class AppUtil {

    /**
     * Cached after the first successful lookup; -1 means not yet read, and getVersionCode queries
     * again while the value stays at or below zero.
     */
    private static int sVersionCode = -1;
    /**
     * The sentinel "unknown" tells getVersionName to query the package manager again.
     */
    private static String sVersionName = "unknown";

    /**
     * Tries up to four starts: the market URI, then the same URI with FLAG_ACTIVITY_NEW_TASK, then
     * the web listing, then the web listing with the flag. A toast appears only if all four fail.
     * The retries catch only ActivityNotFoundException, so any other exception thrown on a retry
     * reaches the caller.
     */
    public static void gotoGooglePlay(Context context, String pkgName) {
        boolean launched = false;
        Intent localItent = new Intent(Intent.ACTION_VIEW);
        localItent.setData(Uri.parse("market://details?id=" + pkgName));

        // Under IS_3D_CN the intent is not pinned to the Play Store package, so any app that
        // handles market URIs can answer.
        if (!Utilities.IS_3D_CN) {
            localItent.setPackage("com.android.vending");
        }

        try {
            context.startActivity(localItent);
            launched = true;
        } catch (Exception ignored) {

            try {
                // The flag stays on the intent, so both web attempts below also carry NEW_TASK.
                localItent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localItent);
                launched = true;
            } catch (ActivityNotFoundException anf) {
            }
        }

        if (!launched) {
            // Clearing the package lets a browser or any other handler take the https listing.
            localItent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
            localItent.setPackage(null);
            boolean launched1 = false;
            try {
                context.startActivity(localItent);
                launched1 = true;
            } catch (Exception ignored) {

                try {
                    localItent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(localItent);
                    launched1 = true;
                } catch (ActivityNotFoundException anf) {
                }
            }

            if (!launched1) {
                ToastHelper.c(context, 0, context.getString(R.string.no_google_play_toast)).show();
            }
        }
    }

    /**
     * Cache for the test-package check: -1 means not checked, 0 means no and 1 means yes.
     */
    private static int TEST_PRIME = -1;

    /**
     * True if either purchase flag is stored or IS_13_LAUNCHER is set. Otherwise the answer
     * depends on whether a separate test package is installed and signed with the same key as this
     * app, and that check runs at most once per process.
     */
    public static boolean isPrimeUser(Context context) {
        SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean prime = sharePref.getBoolean("is_purchased", false) ||
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_subscribed", false) ||
                Utilities.IS_13_LAUNCHER;
        if (!prime) {
            if (TEST_PRIME >= 0) {
                prime = TEST_PRIME > 0;
            } else {
                PackageManager pm = context.getPackageManager();
                try {
                    // A missing package throws NameNotFoundException, which the catch turns into a
                    // cached 0.
                    pm.getPackageInfo("launcher.prime.test", PackageManager.GET_ACTIVITIES);
                    prime = pm.checkSignatures(context.getPackageName(), "launcher.prime.test")
                            == PackageManager.SIGNATURE_MATCH;
                    TEST_PRIME = prime ? 1 : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    TEST_PRIME = 0;
                }
            }
        }

        return prime;
    }

    public static boolean abxFlag = true;

    /**
     * Counts calls and runs a package-name check once, on the third call. Dots are removed, the
     * name is reversed and its first five characters are dropped before it is compared with a
     * fixed set of prefixes. Example: S_COUNT is 2 before the call, becomes 3, and the check runs;
     * later calls do nothing because abxFlag is then false.
     */
    public static void checkBinding(Activity activity) {
        S_COUNT++;
        if (S_COUNT > 2 && abxFlag) {
            String auth = activity.getPackageName().replace(".", "");
            StringBuffer sb = new StringBuffer(auth).reverse();
            String sts = sb.toString();
            // A stripped name of five characters or fewer is compared whole.
            if (sts.length() > 5) {
                sts = sts.substring(5);
            }

            // With no matching prefix, a broadcast goes to com.zenroro.launcher.heart and any
            // activity other than Launcher is finished.
            if (!(sts.startsWith("ualkoolwenmoc") || sts.startsWith("ualepocsorohseira")
                    || sts.startsWith("ualdiordwenmoc") || sts.startsWith("rehcnualevolmoc"))) {

                Intent i = new Intent("com.zenroro.launcher.heart.broadcast.action_b_launcher");
                i.setPackage("com.zenroro.launcher.heart");
                activity.sendBroadcast(i);
                if (!(activity instanceof Launcher)) {
                    activity.finish();
                }
            }

            // Cleared whether or not a prefix matched, so the check never repeats in this process.
            abxFlag = false;
        }
    }

    /**
     * Call counter for checkBinding; it is never reset.
     */
    static int S_COUNT = 0;

    /**
     * Counts showPremiumDialog calls; loadAd receives true when the count is a multiple of three.
     */
    private static int sTryShowAdCount = 0;

    /**
     * Shows a sponsored item, only in portrait and only for users without ad removal. An item from
     * AdManager is preferred, and AdHelper's fallback is used when AdManager yields nothing. A
     * Launcher gets a loading layout and a one-second delay; any other activity shows the item at
     * once inside parent.
     */
    public static void showPremiumDialog(final Activity activity, final ViewGroup parent) {
        sTryShowAdCount++;
        if (!Utilities.IS_ARIES_LAUNCHER) {
            // Outside IS_ARIES_LAUNCHER the counter is forced to 3, so sTryShowAdCount % 3 == 0
            // always holds and loadAd always gets true.
            sTryShowAdCount = 3;
        }
        boolean isPortrait = (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
        if (!isPortrait || isRemoveAd(activity)) {
            return;
        }

        final AdBean ad;
        final boolean end;
        if (AdManager.getInstance(activity).isAdReady()) {
            ad = AdManager.getInstance(activity).loadAd(activity, sTryShowAdCount % 3 == 0);
            // end means the fallback will be used; here that happens only when AdManager returned
            // null and AdHelper is ready.
            end = ad == null && AdHelper.getInstance().isAdReady();
        } else {
            end = AdHelper.getInstance().isAdReady();
            // When AdManager is not ready but the fallback is, loadAd is skipped entirely.
            ad = end ? null : AdManager.getInstance(activity).loadAd(activity, sTryShowAdCount % 3 == 0);
        }

        // Neither source has anything to show.
        if (!end && ad == null) {
            return;
        }

        if (activity instanceof Launcher) {
            // The runnable runs 1000 ms later, after showChayeLoadingLayout below has run. On the
            // AdManager path the loading layout is removed when the shown item closes, or at once
            // if showAd returns null.
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (ad != null) {
                        AdBean sp = AdManager.getInstance(activity).showAd(ad, activity, ((Launcher) activity).getDragLayer());
                        if (sp != null) {
                            sp.setListener(new e0_2() {
                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onAdClosed() {
                                    ((Launcher) activity).removeChayeLoadingLayout();
                                }
                            });
                        } else {
                            ((Launcher) activity).removeChayeLoadingLayout();
                            Toast.makeText(activity, "Can't not get sponsored content", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        AdHelper.getInstance().showFallback();
                    }

                    // Reached on both the AdManager path and the fallback path, after showing has
                    // started.
                    LoadingHelper.dismiss(activity);
                }
            }, 1000);
            ((Launcher) activity).showChayeLoadingLayout();
        } else {
            // Without the delay, the loading helper is dismissed before anything is shown.
            LoadingHelper.dismiss(activity);
            if (ad != null) {
                AdManager.getInstance(activity).showAd(ad, activity, parent);
            } else {
                AdHelper.getInstance().showFallback();
            }
        }
    }

    /**
     * Appends the favorited shortcuts to the caller's list, records that binding happened, then
     * sleeps the calling thread for up to about ten seconds while polling LoaderTask.startLoading,
     * and finally hands the whole list to the model writer.
     */
    public static void bindShortcuts(Launcher launcher, ArrayList shortcuts) {

        shortcuts.addAll(LauncherProvider.loadFavoritedShortcut(launcher));

        PrefsHelper prefHelper = PrefsHelper.getInstance(launcher);
        // The flag is stored before the wait and before the database write is queued.
        prefHelper.putBoolean(PrefsHelper.getPrefName(launcher), "key_already_bind_shortcut", true);
        // wait up to 10 seconds for the loader to start
        int su = 0;
        // An interrupted sleep does not increment su, so interrupts do not use up any of the ten
        // tries.
        while (su < 10 && !LoaderTask.startLoading) {
            try {
                Thread.sleep(1000);
                su++;
            } catch (InterruptedException ignored) {
            }
        }

        // The callback ignores the result of the write.
        launcher.getModelWriter().addItemListToDatabaseInWorkThread(shortcuts, new Callback() {
            @Override
            public void back(String s) {

            }
        });
    }

    /**
     * Explicit MAIN/LAUNCHER intent for the given component, started in a new task, or in an
     * existing task that is reset if needed.
     */
    public static Intent getIntent(String pkgName, String initComponent) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ComponentName cn = new ComponentName(pkgName, initComponent);
        intent.setComponent(cn);
        return intent;
    }

    public static Intent getIntentURI(String pkgName, String initComponent) {
        if (pkgName != null) {
            try {
                Intent intent = Intent.parseUri(pkgName + "://" + initComponent + "/", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the cached code when it is positive. Otherwise it queries the package manager with
     * flag 1 (GET_ACTIVITIES), and returns -1 if that query throws.
     */
    public static int getVersionCode(Context context) {
        if (sVersionCode > 0) {
            return sVersionCode;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                sVersionCode = packageInfo.versionCode;
            }
        } catch (Throwable ignored) {
        }

        return sVersionCode;
    }

    /**
     * Caches the same way as getVersionCode, keyed on the "unknown" sentinel. A null versionName
     * is turned back into "unknown", so the method never returns null.
     */
    public static String getVersionName(Context context) {
        if (sVersionName != null && !sVersionName.equals("unknown")) {
            return sVersionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                sVersionName = packageInfo.versionName;
            }
        } catch (Throwable ignored) {
        }

        if (sVersionName == null) {
            sVersionName = "unknown";
        }

        return sVersionName;
    }

    public static boolean isOldUser(Context context) {
        //原来版本的主版本号
        int prePV = PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", -1);
        // A stored primary version from 1 to 49 counts as old; the unset value -1, and 0, do not.
        return (prePV <= 49 && prePV > 0);
    }

    /**
     * Package names that isParallelSpaceApp matches exactly, with case significant.
     */
    private static final String[] PARALLEL_SPACE_PKGS = new String[]{
            "com.lbe.parallel.intl", "com.parallel.space.pro", "com.parallel.space.lite",
            "com.ludashi.dualspace", "com.ludashi.superboost", "com.excelliance.multiaccounts.b32",
            "com.excelliance.multiaccounts"
    };

    //平行空间
    public static boolean isParallelSpaceApp(String pkgName) {
        // Because TextUtils.equals is used, a null pkgName matches nothing and the method returns
        // false.
        for (int i = 0; i < PARALLEL_SPACE_PKGS.length; i++) {
            if (TextUtils.equals(pkgName, PARALLEL_SPACE_PKGS[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ad-free means either prime status or a stored is_remove_ad set to true.
     */
    public static boolean isRemoveAd(Context mContext) {
        if (isPrimeUser(mContext)) {
            return true;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean prefRemoved = sp.getBoolean("is_remove_ad", false);
        return prefRemoved;
    }

    /**
     * Decodes the resource, scales it to the screen size reported by WallpaperHelper, applies it
     * and refreshes. Returns that size, or null for resId 0, a failed decode or any exception
     * while applying.
     */
    public static PointF setWallpaperByResId(ContextWrapper mContext, Resources resources, int resId) {
        if (resId == 0) {
            return null;
        }

        Bitmap res = null;
        try {
            res = BitmapFactory.decodeResource(resources, resId);
        } catch (Exception ignored) {
        }

        if (res == null) {
            return null;
        }

        try {
            WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            PointF offset = WallpaperHelper.getScreenSize(wm);
            Context applicationContext = mContext.getApplicationContext();
            Bitmap scaledBmp = WallpaperHelper.scaleBitmap(res, offset);
            WallpaperHelper.setWallpaper(mContext, scaledBmp, offset);
            WallpaperHelper.refresh(applicationContext);
            return offset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void startSysBattery(Context context) {
        // One specific device brand and model gets an explicit system power-manager activity, with
        // start failures ignored. Every other device gets the standard battery-usage screen, and
        // only that path logs an analytics event.
        if (TextUtils.equals("HONOR", Build.BRAND)
                && TextUtils.equals("BLN-AL10", Build.MODEL)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SystemHelper.safeStart(context, intent);
            //battery_home_ranking
            MobclickAgent.onEvent(context, "battery_home_ranking");
        }
    }

    /** The colour that the context's theme gives the attribute. */
    public static int getAttrColor(int attr, Context context) {
        // The array holds only attr, so index 0 refers to it; 0 is returned when the theme does
        // not define it.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /** The text of an asset file, or null when it cannot be read. */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only once, at the end, so a multibyte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
