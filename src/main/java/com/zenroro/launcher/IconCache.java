package com.zenroro.launcher;

import android.app.ActivityManager;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.theme.IconThemeManager;
import com.zenroro.launcher.graphics.IconShapeHelper;
import com.zenroro.launcher.compat.LauncherActivityInfoCompat;
import com.zenroro.launcher.heart.R;

import java.util.HashMap;

import unnamed.IconColorCache;
import unnamed.PrefsHelper;
import unnamed.ThemeResourceLoader;
import unnamed.WallpaperColorScheme;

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
    /** The theme of a preview cache (theme store): its folder name and package; null for the preferences'. */
    private String mPreviewThemeFile;
    private String mPreviewThemePkg;
    private final IconShapeHelper mIconShapeHelper;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Set once a theme package was given to this cache (setThemePackage). */
    public boolean mHadChangeTheme;

    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
        /** The untinted bitmap offered as the monochrome source of the icon; realMono marks it as given. */
        public Bitmap mono;
        public boolean realMono;
    }

    public IconCache(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mWorkerHandler = LauncherModel.sWorker;
        mIconShapeHelper = new IconShapeHelper(context);
    }

    /**
     * A cache of its own for previewing a theme that is not applied: the theme folder themeFile
     * (when not empty) or else the package themePkg, instead of the theme in the preferences.
     */
    public IconCache(Context context, InvariantDeviceProfile inv, String themeFile, String themePkg) {
        this(context, inv);
        mPreviewThemeFile = themeFile;
        mPreviewThemePkg = themePkg;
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

    /**
     * Shapes that the internal theme gave its icons, by component; emptied with the stored
     * "internal_icon_shape_group" when that theme's shapes are redone.
     */
    public final HashMap<String, String> iconShapeGroup = new HashMap<>();

    /** Forgets the cached icons, so the next ones are drawn with the shape settings as they are now. */
    public synchronized void clearNoWithColorSchemes() {
        mCache.clear();
    }

    /** Fills in the app's title and icon from the launchable activity. */
    public void getTitleAndIcon(AppInfo info, LauncherActivityInfoCompat activityInfo, boolean useLowResIcon) {
        if (info.componentName == null) {
            info.componentName = activityInfo.getComponentName();
        }
        getTitleAndIcon(info, useLowResIcon);
    }

    /** The icon of an activity that has none of its own. */
    public Drawable getFullResDefaultActivityIcon() {
        return mPackageManager.getDefaultActivityIcon();
    }

    /**
     * The activity's icon at the launcher's large icon density, or the default icon when it has
     * none. flattenDrawable draws an adaptive icon into a plain bitmap.
     */
    public Drawable getFullResIcon(LauncherActivityInfoCompat info, boolean flattenDrawable) {
        int density = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconDensity();
        Drawable icon = info.getIcon(density);
        if (icon == null) {
            return getFullResDefaultActivityIcon();
        }
        if (flattenDrawable && icon instanceof AdaptiveIconDrawable) {
            return new BitmapDrawable(mContext.getResources(), Utilities.createIconBitmap(icon, mContext));
        }
        return icon;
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
     * Forgets the icons but keeps the theme: the next icons take the shape setting as it is now.
     */
    public synchronized void resetShape() {
        mCache.clear();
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

    /** Themes this cache's icons with the package pkg instead of the theme in the preferences. */
    public synchronized void setThemePackage(String pkg) {
        mPreviewThemePkg = pkg;
        mThemeManager = null;
        mThemeLoaded = false;
    }

    /** Drops the icons made so far: the next ones are made under the theme this cache has now. */
    public synchronized void setTempIconCache() {
        mCache.clear();
    }

    /**
     * The wallpaper colours in force (WallpaperColorWrap.h) changed: the theme and its icons are
     * made again with them.
     */
    public synchronized void updateColorAdapterPreview() {
        reset();
    }

    /** Forgets every icon and the theme, before the process goes. */
    public synchronized void clearAndDestroy() {
        reset();
    }

    /**
     * The theme that the preferences (or a preview cache's own theme) name: an installed icon pack, a built-in theme or a theme
     * folder. Null when it cannot be loaded; icons then stay as the apps draw them.
     */
    public synchronized IconThemeManager getThemeUtil() {
        if (!mThemeLoaded) {
            mThemeLoaded = true;
            IconThemeManager theme = new IconThemeManager(true);
            try {
                String pkg = IconThemeManager.getThemePackageName(mContext);
                if (mPreviewThemePkg != null && !mPreviewThemePkg.isEmpty()) {
                    pkg = mPreviewThemePkg;
                }
                if (mPreviewThemeFile != null && !mPreviewThemeFile.isEmpty()) {
                    // a theme folder: no installed package, so the theme's pictures come from it
                    theme.mThemeFileName = mPreviewThemeFile;
                    if (mPreviewThemePkg == null || mPreviewThemePkg.isEmpty()) {
                        pkg = mPreviewThemeFile;
                    }
                }
                theme.setThemePackage(mContext, pkg);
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
        boolean covered = applyTheme(entry, appIcon, cn);
        applyShape(entry, covered);
    }

    /**
     * The theme step of iconHandle; true when the theme has an icon of its own for the component.
     */
    private boolean applyTheme(CacheEntry entry, Drawable appIcon, ComponentName cn) {
        IconThemeManager theme = getThemeUtil();
        if (theme == null) {
            return false;
        }
        String component = cn.toString();
        String name = theme.getCalendarDrawableName(component);
        if (name == null) {
            name = theme.getDrawableName(component);
        }
        Drawable themed = name == null ? null : loadThemeDrawable(theme, name);
        if (themed != null) {
            entry.icon = Utilities.createIconBitmap(themed, mContext);
            return true;
        }
        Drawable back = theme.getIconBackgroundDrawable(cn.getPackageName());
        if (back == null || entry.icon == null) {
            return false;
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
            return false;
        }
        Drawable upon = theme.getUponDrawable(cn.getPackageName());
        if (upon != null) {
            upon.setBounds(0, 0, merged.getWidth(), merged.getHeight());
            upon.draw(new Canvas(merged));
        }
        entry.icon = merged;
        return false;
    }

    /**
     * The icon shape setting: while a shape is on ("use_icon_shape"), the icon is cut to it, for
     * every app ("icon_shape_fill_all", the default) or only for the apps that the theme has no
     * icon of its own for.
     */
    private void applyShape(CacheEntry entry, boolean coveredByTheme) {
        if (entry.icon == null) {
            return;
        }
        PrefsHelper prefs = PrefsHelper.getInstance(mContext);
        String prefsName = PrefsHelper.getPrefsName(mContext);
        if (!prefs.getBoolean(prefsName, "use_icon_shape", mContext.getResources().getBoolean(R.bool.use_icon_shape))) {
            return;
        }
        if (coveredByTheme && !prefs.getBoolean(prefsName, "icon_shape_fill_all", true)) {
            return;
        }
        String shape = prefs.getString(R.string.icon_default_internal_shape, prefsName, "internal_icon_shape");
        int width = entry.icon.getWidth();
        int height = entry.icon.getHeight();
        Path path = shapePath(shape, width, height);
        if (path == null) {
            return;
        }
        Bitmap shaped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shaped);
        canvas.clipPath(path);
        canvas.drawBitmap(entry.icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        entry.icon = shaped;
    }

    /**
     * The outline of a shape named by the shape setting, filling a w x h icon. Null for "none" and
     * for the shapes whose outline the name does not tell (amber, stamp, lemon, shape1 to
     * shape15): those icons keep their own outline.
     */
    private static Path shapePath(String shape, int w, int h) {
        Path path = new Path();
        float min = Math.min(w, h);
        switch (shape == null ? "" : shape) {
            case "square":
                path.addRect(0, 0, w, h, Path.Direction.CW);
                return path;
            case "circle":
                path.addCircle(w / 2f, h / 2f, min / 2f, Path.Direction.CW);
                return path;
            case "round_square":
                path.addRoundRect(new RectF(0, 0, w, h), min * 0.25f, min * 0.25f, Path.Direction.CW);
                return path;
            case "round_rectangle":
                path.addRoundRect(new RectF(0, h * 0.1f, w, h * 0.9f), min * 0.2f, min * 0.2f, Path.Direction.CW);
                return path;
            case "squircle":
                // the superellipse drawn as four cubic curves, on a 0..1 square
                path.moveTo(0.5f * w, 0);
                path.cubicTo(0.1f * w, 0, 0, 0.1f * h, 0, 0.5f * h);
                path.cubicTo(0, 0.9f * h, 0.1f * w, h, 0.5f * w, h);
                path.cubicTo(0.9f * w, h, w, 0.9f * h, w, 0.5f * h);
                path.cubicTo(w, 0.1f * h, 0.9f * w, 0, 0.5f * w, 0);
                path.close();
                return path;
            case "teardrop": {
                // round on three corners, the bottom right one nearly square
                float r = min / 2f;
                float s = min * 0.15f;
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{r, r, r, r, s, s, r, r}, Path.Direction.CW);
                return path;
            }
            case "hexagon":
                return polygon(path, 6, 0, w, h);
            case "hive":
                return polygon(path, 6, 90, w, h);
            case "octagon":
                return polygon(path, 8, 22.5, w, h);
            case "round_pentagon":
                return polygon(path, 5, -90, w, h);
            case "star": {
                for (int i = 0; i < 10; i++) {
                    double angle = Math.toRadians(-90 + i * 36);
                    float radius = (i % 2 == 0 ? 0.5f : 0.2f) * min;
                    float x = (float) (w / 2f + radius * Math.cos(angle));
                    float y = (float) (h / 2f + radius * Math.sin(angle));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                return path;
            }
            case "heart":
                path.moveTo(0.5f * w, h);
                path.cubicTo(0.1f * w, 0.7f * h, 0, 0.45f * h, 0, 0.3f * h);
                path.cubicTo(0, 0.1f * h, 0.15f * w, 0, 0.3f * w, 0);
                path.cubicTo(0.4f * w, 0, 0.47f * w, 0.05f * h, 0.5f * w, 0.15f * h);
                path.cubicTo(0.53f * w, 0.05f * h, 0.6f * w, 0, 0.7f * w, 0);
                path.cubicTo(0.85f * w, 0, w, 0.1f * h, w, 0.3f * h);
                path.cubicTo(w, 0.45f * h, 0.9f * w, 0.7f * h, 0.5f * w, h);
                path.close();
                return path;
            default:
                return null;
        }
    }

    private static Path polygon(Path path, int corners, double startDegrees, int w, int h) {
        float radius = Math.min(w, h) / 2f;
        for (int i = 0; i < corners; i++) {
            double angle = Math.toRadians(startDegrees + i * 360.0 / corners);
            float x = (float) (w / 2f + radius * Math.cos(angle));
            float y = (float) (h / 2f + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    private Drawable loadThemeDrawable(IconThemeManager theme, String name) {
        if (theme.mIsZipTheme) {
            String themeFile = theme.mThemeFileName == null || theme.mThemeFileName.isEmpty()
                    ? IconThemeManager.getThemeFileName(mContext) : theme.mThemeFileName;
            Drawable drawable = ThemeResourceLoader.loadThemeDrawable(name, themeFile);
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

    /** The icon colours of the theme applied last; null when it has none. */
    public IconColorCache getIconPackConfig() {
        return IconColorCache.current;
    }

    /**
     * The colours of the wallpaper being previewed, else of the home screen's wallpaper; null when
     * there are none (a live wallpaper that tells none).
     */
    public WallpaperColorScheme getColorScheme() {
        WallpaperColors colors = WallpaperColorWrap.h != null ? WallpaperColorWrap.h.colors
                : WallpaperManager.getInstance(mContext).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        return colors == null ? null : new WallpaperColorScheme(colors);
    }

    /** The wallpaper's primary colour; white when the wallpaper tells none. */
    public int getColorBg() {
        WallpaperColorScheme scheme = getColorScheme();
        return scheme == null || scheme.seedColors.isEmpty() ? android.graphics.Color.WHITE : scheme.seedColors.get(0);
    }

    public IconShapeHelper getIconShapeHelper() {
        return mIconShapeHelper;
    }

    /**
     * Re-themes icons for a galaxy page's style: update runs on the worker thread, in turn with
     * the icon loads, then onUpdated on the main thread (to show the new icon).
     */
    public void postPathThemeUpdate(Runnable update, Runnable onUpdated) {
        mWorkerHandler.post(() -> {
            update.run();
            mMainHandler.post(onUpdated);
        });
    }
}
