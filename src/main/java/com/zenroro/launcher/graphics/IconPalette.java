package com.zenroro.launcher.graphics;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.graphics.ColorUtils;

/**
 * The colours of an icon's badge: its fill and a text colour readable on it.
 */
public class IconPalette {
    public final int dominantColor;
    public final int textColor;

    private IconPalette(int color) {
        dominantColor = color;
        textColor = ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(color, 255)) >= 3
                ? Color.WHITE : Color.BLACK;
    }

    public static IconPalette fromDominantColor(int color) {
        return new IconPalette(color);
    }

    /** The badge colour chosen in the settings ("pref_badge_color"), or null when none is set. */
    public static IconPalette getBadgePalette(Context context) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains("pref_badge_color")) {
            return null;
        }
        return new IconPalette(prefs.getInt("pref_badge_color", Color.RED));
    }
}
