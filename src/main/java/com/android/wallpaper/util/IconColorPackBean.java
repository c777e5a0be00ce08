package com.android.wallpaper.util;

import java.util.ArrayList;

/**
 * A theme's icon_color_adapter.json read as a list of colour schemes.
 */
public class IconColorPackBean {
    private ArrayList<ColorSubScheme> icon_colors = new ArrayList<>();

    public ArrayList<ColorSubScheme> getIcon_colors() {
        return icon_colors;
    }
}
