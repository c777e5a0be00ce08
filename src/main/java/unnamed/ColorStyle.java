package unnamed;

/**
 * Colour styles a seed colour is shaded in. TONAL_SPOT uses fixed chromas; CONTENT follows the
 * seed's own chroma.
 */
public enum ColorStyle {
    TONAL_SPOT(new ColorPalette(
            new TonalPalette(0f, 36f, 0f),
            new TonalPalette(0f, 16f, 0f),
            new TonalPalette(60f, 24f, 0f),
            new TonalPalette(0f, 4f, 0f),
            new TonalPalette(0f, 8f, 0f))),
    CONTENT(new ColorPalette(
            new TonalPalette(0f, -1f, 1f),
            new TonalPalette(0f, -1f, 0.33f),
            new TonalPalette(60f, -1f, 0.66f),
            new TonalPalette(0f, -1f, 1f / 12f),
            new TonalPalette(0f, -1f, 1f / 6f)));

    public final ColorPalette palette;

    ColorStyle(ColorPalette palette) {
        this.palette = palette;
    }
}
