package com.iconlib.edit.studio.bean;

/**
 * The shadow of a layer of an icon made in the icon editor.
 */
public class Shadow {
    private float opacity;
    private float radius;
    private float angle;
    private float offsetX;
    private float offsetY;

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
