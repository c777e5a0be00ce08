package com.iconlib.edit.studio.bean;

/**
 * The outline of an icon made in the icon editor: its width (a fraction of the icon size) and
 * its colour.
 */
public class Stroke {
    private final ColorInfo fill = new ColorInfo();
    private float width;

    public void setWidth(float width) {
        this.width = width;
    }

    public ColorInfo getFill() {
        return fill;
    }
}
