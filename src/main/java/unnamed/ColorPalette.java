package unnamed;

/**
 * The five palettes of a colour style: three accents and two neutrals.
 */
public final class ColorPalette {
    public final TonalPalette accent1;
    public final TonalPalette accent2;
    public final TonalPalette accent3;
    public final TonalPalette neutral1;
    public final TonalPalette neutral2;

    public ColorPalette(TonalPalette accent1, TonalPalette accent2, TonalPalette accent3,
                        TonalPalette neutral1, TonalPalette neutral2) {
        this.accent1 = accent1;
        this.accent2 = accent2;
        this.accent3 = accent3;
        this.neutral1 = neutral1;
        this.neutral2 = neutral2;
    }
}
