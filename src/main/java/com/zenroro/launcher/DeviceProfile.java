/*
 * Computes the display's pixel sizes and the icon look for the workspace and the app drawer once,
 * in the constructor, from the display metrics, the InvariantDeviceProfile and the default
 * SharedPreferences. Base sizes come from inv and are shared by workspace, drawer and folder
 * icons. Only the scales, colours and flags read from preferences differ between workspace and
 * drawer. Every field is final, but the insets Rect is mutable: updateInsets rewrites its
 * contents, and getInsets returns that same object.
 */
package com.zenroro.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenroro.launcher.badge.BadgeRenderer;
import com.zenroro.launcher.heart.R;

/**
 * Pixel sizes of the home screen for the current display, and the icon and label look chosen in
 * the icon layout settings ("ui_desktop_*" for the workspace, "ui_drawer_*" for the app drawer).
 */
public class DeviceProfile {
    public final InvariantDeviceProfile inv;

    public final boolean isLandscape;
    public final boolean isTablet;
    public final int widthPx;
    public final int heightPx;
    /**
     * These equal the full display size, since no system bar or inset is subtracted here.
     */
    public final int availableWidthPx;
    public final int availableHeightPx;
    /**
     * An 8dp margin converted for this display's density, used on all four sides of
     * workspacePadding.
     */
    public final int edgeMarginPx;
    public final Rect workspacePadding = new Rect();
    /**
     * Starts as an empty Rect until updateInsets is called. Because the object is never replaced,
     * a caller holding getInsets() sees later updates.
     */
    private final Rect mInsets = new Rect();

    // Workspace icons
    public final int iconSizePx;
    public final int iconTextSizePx;
    public final int iconDrawablePaddingPx;
    /**
     * A multiplier read from preferences with default 1. It is stored apart from iconSizePx, which
     * it does not change here.
     */
    public final float iconSizeScale;
    public final float iconTextSizeScale;
    public final int iconLabelColor;
    public final boolean iconTextShadow;
    public final boolean iconTextDoubleLine;
    public final boolean iconTextVisible;

    // All-apps icons
    public final int allAppsIconSizePx;
    public final int allAppsIconTextSizePx;
    public final int allAppsIconDrawablePaddingPx;
    public final float allAppsIconSizeScale;
    public final float allAppsIconTextSizeScale;
    public final int allAppsIconLabelColor;
    public final boolean allAppsIconTextShadow;
    public final boolean allAppsIconTextDoubleLine;
    public final boolean allAppsIconVisible;
    public final int allAppsNumCols;

    // Folder icons
    public final int folderChildIconSizePx;
    public final int folderChildTextSizePx;
    public final int folderChildDrawablePaddingPx;

    public final BadgeRenderer mBadgeRenderer;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Read from the configuration at construction, so a rotation needs a new DeviceProfile to
        // be seen.
        isLandscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        availableWidthPx = widthPx;
        availableHeightPx = heightPx;
        edgeMarginPx = Utilities.pxFromDp(8, dm);
        workspacePadding.set(edgeMarginPx, edgeMarginPx, edgeMarginPx, edgeMarginPx);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        iconSizePx = Utilities.pxFromDp(inv.iconSize, dm);
        // The size is taken as sp and so follows the user's font scale. For example, 13sp with a
        // scaled density of 2.625 gives 34.125, rounded to 34px.
        iconTextSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, inv.iconTextSize, dm));
        iconDrawablePaddingPx = Utilities.pxFromDp(4, dm);
        // Defaults of 1 leave sizes unchanged when the setting was never saved. SharedPreferences
        // throws ClassCastException if a key holds another type.
        iconSizeScale = prefs.getFloat("ui_desktop_icon_scale", 1f);
        iconTextSizeScale = prefs.getFloat("ui_desktop_text_size", 1f);
        // The key ends in "_dark" yet defaults to white.
        iconLabelColor = prefs.getInt("ui_desktop_text_color_dark", Color.WHITE);
        iconTextShadow = prefs.getBoolean("ui_desktop_text_shadow", true);
        iconTextDoubleLine = prefs.getBoolean("ui_desktop_text_double_lines", false);
        iconTextVisible = prefs.getBoolean("ui_desktop_text_visible", true);

        // The drawer reuses the workspace base sizes. Its own look differs only through the
        // "ui_drawer_*" values, and its shadow defaults to off where the workspace's defaults to
        // on.
        allAppsIconSizePx = iconSizePx;
        allAppsIconTextSizePx = iconTextSizePx;
        allAppsIconDrawablePaddingPx = iconDrawablePaddingPx;
        allAppsIconSizeScale = prefs.getFloat("ui_drawer_icon_scale", 1f);
        allAppsIconTextSizeScale = prefs.getFloat("ui_drawer_text_size", 1f);
        allAppsIconLabelColor = prefs.getInt("ui_drawer_color", Color.WHITE);
        allAppsIconTextShadow = prefs.getBoolean("ui_drawer_text_shadow", false);
        allAppsIconTextDoubleLine = prefs.getBoolean("ui_drawer_text_double_lines", false);
        allAppsIconVisible = prefs.getBoolean("ui_drawer_text_visible", true);
        allAppsNumCols = inv.numColumns;

        // Folder children take the workspace pixel sizes directly, with no preference scale of
        // their own.
        folderChildIconSizePx = iconSizePx;
        folderChildTextSizePx = iconTextSizePx;
        folderChildDrawablePaddingPx = iconDrawablePaddingPx;

        // The badge renderer gets the unscaled icon size, so the icon scale settings do not reach
        // it.
        mBadgeRenderer = new BadgeRenderer(context, iconSizePx);
    }

    /** The system bar insets that the home screen keeps clear of. */
    public Rect getInsets() {
        return mInsets;
    }

    public void updateInsets(Rect insets) {
        // Copies the values into the kept Rect, so the caller may reuse its own argument
        // afterwards.
        mInsets.set(insets);
    }

    /** A phone on its side puts its bars at the side of the screen. */
    public boolean isVerticalBarLayout() {
        return isLandscape && !isTablet;
    }

    /** The height of the effects panel in the overview: the lower two fifths of the screen. */
    public int getOverViewEffectHeight() {
        // Multiplies before dividing in int arithmetic. For example, 1920 gives 768, and 1001
        // gives 2002 / 5 = 400.
        return availableHeightPx * 2 / 5;
    }
}
