package unnamed;

/**
 * Colour scheme styles. TONAL_SPOT gives calm palettes of fixed chroma around the seed's hue,
 * with the third accent turned by 60 degrees; CONTENT keeps the seed's own chroma.
 */
public enum ku0 {
    TONAL_SPOT(new dg(new k2(0, 36, false), new k2(0, 16, false), new k2(60, 24, false),
            new k2(0, 6, false), new k2(0, 8, false))),
    CONTENT(new dg(new k2(0, 1, true), new k2(0, 0.33, true), new k2(0, 0.66, true),
            new k2(0, 0.0833, true), new k2(0, 0.1666, true)));

    public final dg a;

    ku0(dg palettes) {
        this.a = palettes;
    }
}
