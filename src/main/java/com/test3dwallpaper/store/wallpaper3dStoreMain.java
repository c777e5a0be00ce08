package com.test3dwallpaper.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import unnamed.WallpaperDataListener;
import unnamed.WallpaperItem;

/**
 * The 3D wallpaper store; internalWallpaper is the built-in 3D wallpaper of this launcher style
 * (registered by WallpaperRecommendHelper), null when the style has none.
 */
public class wallpaper3dStoreMain extends Activity {
    public static WallpaperItem internalWallpaper;
    /** Set once the user bought prime or subscribed. */
    public static boolean isPurchased;
    /** Told the wallpaper list once it is loaded. */
    public WallpaperDataListener dataListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Whether the store may show ads (false in limited mode). */
    public static final String EXTRA_SHOW_AD = "extra_show_ad";

    /** Opens the store; isPrime tells whether the user bought prime. */
    public static void launch(Activity activity, boolean isPrime, boolean showAd) {
        if (isPrime) {
            isPurchased = true;
        }
        Intent intent = new Intent(activity, wallpaper3dStoreMain.class);
        intent.putExtra(EXTRA_SHOW_AD, showAd);
        activity.startActivity(intent);
    }

    /** The running wallpaper list load, if any. */
    public AsyncTask loadTask;
    /** The loading dialog shown while the list loads. */
    public DialogHolder dialogHolder;

    /** Holds the loading dialog once it is shown. */
    public static final class DialogHolder {
        public Object dialog;
    }

    public static void dismissDialog(wallpaper3dStoreMain store) {
        if (store.dialogHolder != null && store.dialogHolder.dialog != null) {
            ((Dialog) store.dialogHolder.dialog).dismiss();
        }
    }
}
