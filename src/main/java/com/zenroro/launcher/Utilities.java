package com.zenroro.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.zenroro.launcher.graphics.IconNormalizer;
import com.zenroro.launcher.heart.R;

/**
 * Build flavour flags and small static helpers shared across the launcher.
 */
public final class Utilities {
    // The build flavour: this build is the love launcher.
    public static final boolean IS_LOVE_LAUNCHER = true;
    public static final boolean IS_13_LAUNCHER = false;
    public static final boolean IS_ARIES_LAUNCHER = false;
    public static final boolean IS_NEW_STYLE_LAUNCHER = false;
    public static final boolean IS_3D_LAUNCHER = false;
    public static final boolean IS_3D_EFFECT_LAUNCHER = false;
    public static final boolean IS_NOTE_LAUNCHER = false;
    public static final boolean IS_3D_CN = false;

    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private Utilities() {
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    /** Draws the drawable into a square bitmap of the launcher's icon size. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /** Whether the point, given in the view's own coordinates, lies inside it widened by slop. */
    public static boolean pointInView(View v, float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop && localX < (v.getWidth() + slop)
                && localY < (v.getHeight() + slop);
    }

    public static void sendCustomAccessibilityEvent(View target, int type, String text) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)
                target.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(type);
            target.onInitializeAccessibilityEvent(event);
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public static boolean isWallpaperAllowed(Context context) {
        if (ATLEAST_OREO) {
            android.app.WallpaperManager wm = context.getSystemService(android.app.WallpaperManager.class);
            return wm != null && wm.isSetWallpaperAllowed();
        }
        return true;
    }

    /** Ends this process, so that the next start reads the changed settings afresh. */
    public static void processKillSelf() {
        Process.killProcess(Process.myPid());
    }

    /** Whether the screen's diagonal is six inches or more. */
    public static boolean isSixInChPhone(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(width * width + height * height) >= 6.0;
    }

    /** Sets a check box preference's state without asking its change listener. */
    public static void setCheckBoxPreferenceCheck(android.preference.CheckBoxPreference preference, boolean checked) {
        if (preference != null) {
            preference.setChecked(checked);
        }
    }

    /**
     * Checks an icon against the full-bleed rule: {1 when its visible content covers at least 90%
     * of the bitmap each way (else 0), the scale that makes the content fill the bitmap, 1 when
     * the content's four corners are opaque (a square rather than a rounded or round shape)}.
     * size is the side the caller draws the icon at (0 for the bitmap's own); the check reads
     * only the bitmap.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap icon, int size) {
        Rect content = IconNormalizer.getInstance(LauncherApplication.mInstance).getMinBound(icon)[0];
        float[] params = new float[3];
        if (content.isEmpty()) {
            params[1] = 1f;
            return params;
        }
        params[0] = content.width() >= icon.getWidth() * 0.9f && content.height() >= icon.getHeight() * 0.9f ? 1f : 0f;
        params[1] = Math.min(icon.getWidth() / (float) content.width(), icon.getHeight() / (float) content.height());
        params[2] = Color.alpha(icon.getPixel(content.left, content.top)) > 200
                && Color.alpha(icon.getPixel(content.right - 1, content.top)) > 200
                && Color.alpha(icon.getPixel(content.left, content.bottom - 1)) > 200
                && Color.alpha(icon.getPixel(content.right - 1, content.bottom - 1)) > 200 ? 1f : 0f;
        return params;
    }

    /**
     * The full-bleed check of isIOSRuleAndScaleIcon, with a fourth element: the opaque colour at
     * the middle of the content's left edge, which a background under a smaller icon takes.
     */
    public static float[] isHUAWEIRuleAndScaleIcon(Bitmap icon) {
        float[] rule = isIOSRuleAndScaleIcon(icon, 0);
        Rect content = IconNormalizer.getInstance(LauncherApplication.mInstance).getMinBound(icon)[0];
        int edgeColor = content.isEmpty() ? Color.WHITE
                : icon.getPixel(Math.min(content.left + 1, content.right - 1), content.centerY()) | 0xFF000000;
        return new float[]{rule[0], rule[1], rule[2], edgeColor};
    }
}
