package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.HashMap;

/**
 * Titles and icon bitmaps of launchable activities, loaded from the PackageManager and kept by
 * component.
 */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();
    /** Loads run on the model's worker thread. */
    public final Handler mWorkerHandler;

    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
    }

    public IconCache(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mWorkerHandler = LauncherModel.sWorker;
    }

    private synchronized CacheEntry cacheLocked(ComponentName cn) {
        CacheEntry entry = mCache.get(cn);
        if (entry == null) {
            entry = new CacheEntry();
            try {
                ActivityInfo info = mPackageManager.getActivityInfo(cn, 0);
                entry.title = info.loadLabel(mPackageManager);
                Drawable icon = info.loadIcon(mPackageManager);
                entry.icon = Utilities.createIconBitmap(icon, mContext);
            } catch (PackageManager.NameNotFoundException e) {
                entry.title = cn.getPackageName();
                entry.icon = Utilities.createIconBitmap(mPackageManager.getDefaultActivityIcon(), mContext);
            }
            mCache.put(cn, entry);
        }
        return entry;
    }

    /** Fills in the item's title and full icon from its target component. */
    public void getTitleAndIcon(ItemInfoWithIcon info, boolean useLowResIcon) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return;
        }
        CacheEntry entry = cacheLocked(cn);
        info.title = entry.title;
        info.contentDescription = entry.title;
        info.iconBitmap = entry.icon;
        info.usingLowResIcon = false;
        info.needChangeThemeBeforeRecreate = false;
    }
}
