package com.android.wallpaper.util;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * One colour scheme of a theme's icon_color_adapter.json: the background and foreground fills.
 */
public class ColorSubScheme {
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bg = new ArrayList<>();
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fg = new ArrayList<>();

    public ArrayList<ColorCustomOption.ColorCustomInfo> getBgColors() {
        return bg;
    }

    public ArrayList<ColorCustomOption.ColorCustomInfo> getFgColors() {
        return fg;
    }
}
