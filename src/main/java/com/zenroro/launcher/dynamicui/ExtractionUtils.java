package com.zenroro.launcher.dynamicui;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

/**
 * Tells from a wallpaper's palette whether white text (super light) or black text (super dark)
 * would be hard to read on it: most of its pixels give too little contrast.
 */
public final class ExtractionUtils {
    private static final double MIN_CONTRAST = 2.0;

    public static boolean isSuperLight(Palette palette) {
        return !mostlyReadable(Color.WHITE, palette);
    }

    public static boolean isSuperDark(Palette palette) {
        return !mostlyReadable(Color.BLACK, palette);
    }

    private static boolean mostlyReadable(int textColor, Palette palette) {
        int readable = 0;
        int unreadable = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            int background = ColorUtils.setAlphaComponent(swatch.getRgb(), 255);
            if (ColorUtils.calculateContrast(textColor, background) >= MIN_CONTRAST) {
                readable += swatch.getPopulation();
            } else {
                unreadable += swatch.getPopulation();
            }
        }
        return readable > unreadable;
    }
}
