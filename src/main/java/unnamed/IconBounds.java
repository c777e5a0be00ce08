package unnamed;

/**
 * Where the visible part of an icon bitmap lies: its size, the scale that brings it to the full
 * icon size, the transparent padding around it, and the shape it is drawn into. factor is an extra
 * scale on top; flags are drawing flags (0: none).
 */
public final class IconBounds {
    public float scale;
    public final int width;
    public final int height;
    public final ShapeType shape;
    public final int padding;
    public int flags;
    public float factor = 1.0F;

    public IconBounds(float scale, int width, int height, ShapeType shape, int padding) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.padding = padding;
    }
}
