package unnamed;

/**
 * A stroke colour choice of the picture effect: one colour (type 0), a two-stop gradient
 * (TYPE_GRADIENT, colours at positions 0..1), or an entry that opens a picker: 3 for a colour of
 * one's own, 4 for a gradient of one's own.
 */
public final class GradientColors {
    public static final int TYPE_SOLID = 0;
    public static final int TYPE_GRADIENT = 1;
    public static final int TYPE_PICK_COLOR = 3;
    public static final int TYPE_PICK_GRADIENT = 4;

    public final int type;
    public final int[] colors;
    public final float[] positions;

    public GradientColors(int type, int[] colors) {
        this.type = type;
        this.colors = colors;
        this.positions = null;
    }

    public GradientColors(int[] colors, float[] positions) {
        this.type = TYPE_GRADIENT;
        this.colors = colors;
        this.positions = positions;
    }
}
