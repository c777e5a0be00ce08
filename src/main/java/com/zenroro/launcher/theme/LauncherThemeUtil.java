package com.zenroro.launcher.theme;

import android.content.Context;

import com.welrovan.theme.IconThemeManager;

/**
 * The launcher's current theme.
 */
public class LauncherThemeUtil {
    /**
     * The theme package as read last by getThemePackageName.
     */
    public static String S_THEME_PKG;

    /**
     * The package of the theme in use, as IconThemeManager keeps it. Every caller passes false
     * for refresh: the package is read from the preferences each time either way.
     */
    public static String getThemePackageName(Context context, boolean refresh) {
        S_THEME_PKG = IconThemeManager.getThemePackageName(context);
        return S_THEME_PKG;
    }
}
