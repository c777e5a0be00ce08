/*
 * Holds one icon colour option read from a theme's colour data: a tag, an icon pack name, its
 * foreground and background fills, and an optional list of child options of the same type. Each
 * fill is a ColorCustomInfo with arrays of colours, colour types and positions. The base option
 * fields are fixed by the constructor, so only these extra fields carry the option's data.
 */
package com.android.customization.model.color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ColorStyle;

/**
 * One icon colour option of a wallpaper-adapting theme (icon_color_adapter.json): the colours for
 * the icons' foreground and background, and the child options built from it.
 */
public class ColorCustomOption extends ColorOption {
    private String tag;
    private String iconpack_name;
    private List<ColorCustomInfo> foregroundColors = new ArrayList<>();
    private List<ColorCustomInfo> backgroundColors = new ArrayList<>();
    private List<ColorCustomOption> colorOptionsChilds;

    public ColorCustomOption() {
        // The base gets an empty title, an empty resMap, not default, the tonal spot style and
        // styleResId 0, so the content description is just the empty title and getJsonPackages
        // gives an empty object, or one holding only the timestamp when asked.
        super("", new HashMap(), false, ColorStyle.TONAL_SPOT, 0);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIconpack_name() {
        return iconpack_name;
    }

    public void setIconpack_name(String iconpackName) {
        this.iconpack_name = iconpackName;
    }

    /**
     * Returns the live list, never null, so callers fill the fills in place and changes show in
     * the option.
     */
    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public List<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    /**
     * Stays null until setColorOptionsChilds is called.
     */
    public List<ColorCustomOption> getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public void setColorOptionsChilds(List<ColorCustomOption> childs) {
        this.colorOptionsChilds = childs;
    }

    /**
     * A fill: one colour, or a gradient of colours at the given positions.
     */
    public static class ColorCustomInfo {
        private int[] colors;
        private String[] colorTypes;
        private float[] positions;

        /**
         * The arrays are handed back as stored, so changes made through them show in this fill.
         */
        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }

        public String[] getColorTypes() {
            return colorTypes;
        }

        public void setColorTypes(String[] colorTypes) {
            this.colorTypes = colorTypes;
        }

        public float[] getPositions() {
            return positions;
        }

        public void setPositions(float[] positions) {
            this.positions = positions;
        }
    }
}
