package com.android.wallpaper.util;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * A theme's icon_color_adapter.json read as colour options; pre_method names how child options
 * are made from each option.
 */
public class IconColorOptionBean {
    private String pre_method;
    private ArrayList<ColorCustomOption> icon_colors = new ArrayList<>();

    public String getPre_method() {
        return pre_method;
    }

    public ArrayList<ColorCustomOption> getIcon_colors() {
        return icon_colors;
    }
}
