package com.iconlib.edit.studio.bean;

/**
 * A colour of an icon made in the icon studio, e.g. its fill.
 */
public class ColorInfo {
    /** The colour, ARGB. */
    public int color;
}
