package com.iconlib.edit.studio.bean;

/**
 * How far a layer of the edited icon is moved from the centre, as fractions of the icon size.
 */
public class Offset {
    private float dx;
    private float dy;

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "Offset(dx=" + dx + ", dy=" + dy + ")";
    }
}
