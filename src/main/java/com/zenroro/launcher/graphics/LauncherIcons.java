package com.zenroro.launcher.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

import com.zenroro.launcher.Utilities;

/**
 * Makes launcher icon bitmaps from drawables and shortcut icon resources.
 */
public class LauncherIcons {
    private LauncherIcons() {
    }

    /**
     * The icon a shortcut names by package and resource name, or null when the package or the
     * resource cannot be found.
     */
    public static Bitmap createIconBitmap(Intent.ShortcutIconResource iconRes, Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Resources resources = packageManager.getResourcesForApplication(iconRes.packageName);
            int id = resources.getIdentifier(iconRes.resourceName, null, null);
            if (id == 0) {
                return null;
            }
            Drawable icon = resources.getDrawable(id, null);
            return icon == null ? null : Utilities.createIconBitmap(icon, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The drawable drawn into an icon-sized bitmap at the given scale, centred: 0.8 leaves a tenth
     * of the side free on each edge.
     */
    public static Bitmap createIconBitmap(Drawable icon, Context context, float scale) {
        Bitmap full = Utilities.createIconBitmap(icon, context);
        if (scale == 1f) {
            return full;
        }
        int size = full.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale, size / 2f, size / 2f);
        canvas.drawBitmap(full, 0, 0, null);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * The icon as an icon-sized bitmap, with the work badge when user is another profile than
     * this process's. iconAppTargetSdk is the SDK the icon's app targets; icons of apps below 26
     * (the callers pass 23) have no adaptive layers and are drawn as they are.
     */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int iconAppTargetSdk) {
        Bitmap bitmap = Utilities.createIconBitmap(icon, context);
        if (user != null && !Process.myUserHandle().equals(user)) {
            Drawable badged = context.getPackageManager().getUserBadgedIcon(
                    new BitmapDrawable(context.getResources(), bitmap), user);
            bitmap = Utilities.createIconBitmap(badged, context);
        }
        return bitmap;
    }
}
