package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.welrovan.theme.IconThemeManager;

import java.util.HashMap;

import unnamed.ThemeResourceLoader;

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
    /** The icon theme in use, loaded on first use; null when none could be loaded. */
    private IconThemeManager mThemeManager;
    private boolean mThemeLoaded;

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
                entry.icon = createThemedIcon(cn, icon);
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

    /**
     * Forgets the icons and the theme, so that the next icons are made from the theme that the
     * preferences name now (after a theme or icon pack was applied).
     */
    public synchronized void reset() {
        mCache.clear();
        mThemeManager = null;
        mThemeLoaded = false;
    }

    /**
     * The theme that the preferences name: an installed icon pack, a built-in theme or a theme
     * folder. Null when it cannot be loaded; icons then stay as the apps draw them.
     */
    public synchronized IconThemeManager getThemeUtil() {
        if (!mThemeLoaded) {
            mThemeLoaded = true;
            IconThemeManager theme = new IconThemeManager(true);
            try {
                theme.setThemePackage(mContext, IconThemeManager.getThemePackageName(mContext));
                mThemeManager = theme;
            } catch (Exception e) {
                mThemeManager = null;
            }
        }
        return mThemeManager;
    }

    private Bitmap createThemedIcon(ComponentName cn, Drawable icon) {
        CacheEntry entry = new CacheEntry();
        entry.icon = Utilities.createIconBitmap(icon, mContext);
        iconHandle(entry, icon, cn);
        return entry.icon;
    }

    /**
     * Puts the theme on entry.icon: the theme's own icon for the component when its appfilter
     * names one (a calendar icon shows today's day); otherwise the icon (appIcon when given, else
     * entry.icon), scaled by the theme, on the theme's icon back, cut by its mask and covered by
     * its upon picture. Without a theme, or a theme with neither, entry.icon stays.
     */
    public void iconHandle(CacheEntry entry, Drawable appIcon, ComponentName cn) {
        IconThemeManager theme = getThemeUtil();
        if (theme == null) {
            return;
        }
        String component = cn.toString();
        String name = theme.getCalendarDrawableName(component);
        if (name == null) {
            name = theme.getDrawableName(component);
        }
        Drawable themed = name == null ? null : loadThemeDrawable(theme, name);
        if (themed != null) {
            entry.icon = Utilities.createIconBitmap(themed, mContext);
            return;
        }
        Drawable back = theme.getIconBackgroundDrawable(cn.getPackageName());
        if (back == null || entry.icon == null) {
            return;
        }
        Bitmap front = appIcon != null ? Utilities.createIconBitmap(appIcon, mContext)
                : entry.icon.copy(Bitmap.Config.ARGB_8888, true);
        float scale = theme.getScale();
        if (scale != 1f) {
            Bitmap scaled = Bitmap.createBitmap(front.getWidth(), front.getHeight(), Bitmap.Config.ARGB_8888);
            int w = (int) (front.getWidth() * scale);
            int h = (int) (front.getHeight() * scale);
            int left = (front.getWidth() - w) / 2;
            int top = (front.getHeight() - h) / 2;
            new Canvas(scaled).drawBitmap(front, null, new Rect(left, top, left + w, top + h), null);
            front.recycle();
            front = scaled;
        }
        Drawable mask = theme.getMaskDrawable();
        Bitmap merged = IconThemeManager.mergeBitmap(Utilities.createIconBitmap(back, mContext), front,
                mask == null ? null : Utilities.createIconBitmap(mask, mContext));
        if (merged == null) {
            return;
        }
        Drawable upon = theme.getUponDrawable(cn.getPackageName());
        if (upon != null) {
            upon.setBounds(0, 0, merged.getWidth(), merged.getHeight());
            upon.draw(new Canvas(merged));
        }
        entry.icon = merged;
    }

    private Drawable loadThemeDrawable(IconThemeManager theme, String name) {
        if (theme.mIsZipTheme) {
            Drawable drawable = ThemeResourceLoader.loadThemeDrawable(name, IconThemeManager.getThemeFileName(mContext));
            if (drawable != null) {
                return drawable;
            }
        }
        Resources res = theme.getSkinContext().getResources();
        int id = res.getIdentifier(name, "drawable", theme.getThemePackageName());
        if (id == 0) {
            return null;
        }
        try {
            return res.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
