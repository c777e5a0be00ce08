package com.iconlib.edit.studio.bean;

/**
 * The blurred copy drawn under an icon made in the icon editor: its offset in slider units, its
 * angle and its size (1 is the full icon).
 */
public class Blur {
    private float offsetX;
    private float offsetY;
    private float angle;
    private float size = 1.0f;

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
