package com.iconlib.edit.studio.bean;

/**
 * A colour of an icon made in the icon studio, e.g. its fill.
 */
public class ColorInfo {
    /** The colour, ARGB. */
    public int color;
    /** The opacity as the editor's slider sets it. */
    public float opacity;

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
