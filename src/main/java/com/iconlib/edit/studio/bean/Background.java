package com.iconlib.edit.studio.bean;

/**
 * The background layer of an icon made in the icon editor: where it sits, how far it is turned
 * and how large it is (1 is the full icon).
 */
public class Background {
    private final Offset offset = new Offset();
    private float rotation;
    private float size = 1.0f;
    /** The shape's stored name ("none", "circle", "flower_3" ...). */
    private String shape;

    public Offset getOffset() {
        return offset;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        return "Background(offset=" + offset + ", rotation=" + rotation + ", size=" + size + ")";
    }
}
