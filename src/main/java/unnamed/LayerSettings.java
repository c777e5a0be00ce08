/*
 * Holds the mutable drawing values of one icon layer. They start at opacity 255, rotation 0, scale
 * 1, a zero offset and a fill opacity of 255. Offset and Fill are created once per layer and have
 * no setters on the outer class, so callers change them through the objects that getOffset and
 * getFill return.
 */
package unnamed;

/**
 * How one layer of an edited icon is drawn: opacity, turn (degrees), scale, offset (fractions of
 * the icon size) and its fill's opacity.
 */
public final class LayerSettings {
    private float opacity = 255f;
    private float rotation;
    private float scale = 1f;
    private final Offset offset = new Offset();
    private final Fill fill = new Fill();

    public static final class Offset {
        private float dx;
        private float dy;

        public float getDx() {
            return dx;
        }

        public void setDx(float dx) {
            this.dx = dx;
        }

        public float getDy() {
            return dy;
        }

        public void setDy(float dy) {
            this.dy = dy;
        }
    }

    public static final class Fill {
        private float opacity = 255f;

        public float getOpacity() {
            return opacity;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Returns the layer's own instance, so changes made through it apply to this layer directly.
     */
    public Offset getOffset() {
        return offset;
    }

    public Fill getFill() {
        return fill;
    }
}
