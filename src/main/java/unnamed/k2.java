package unnamed;

import com.google.android.material.color.utilities.Hct;

import java.util.ArrayList;

/**
 * How one tonal palette of a colour scheme follows the seed colour: the seed's hue turned by
 * hueAdd degrees, and a fixed chroma or a multiple of the seed's chroma.
 */
public final class k2 {
    /** Lightness (L*) of the twelve shades, lightest first; 49.6 is the middle grey. */
    private static final float[] SHADE_LSTAR = {99f, 95f, 90f, 80f, 70f, 60f, 49.6f, 40f, 30f, 20f, 10f, 0f};
    /** At and above lightness 90 the chroma is capped, so light shades look alike across hues. */
    private static final float LIGHT_SHADE_MAX_CHROMA = 40f;

    private final double hueAdd;
    private final double chroma;
    private final boolean chromaOfSource;

    k2(double hueAdd, double chroma, boolean chromaOfSource) {
        this.hueAdd = hueAdd;
        this.chroma = chroma;
        this.chromaOfSource = chromaOfSource;
    }

    /** The palette's twelve shades for the seed, from lightness 99 down to 0. */
    public ArrayList<Integer> d(x8 seed) {
        double hue = ((seed.hue + hueAdd) % 360.0 + 360.0) % 360.0;
        double paletteChroma = chromaOfSource ? seed.b * chroma : chroma;
        ArrayList<Integer> shades = new ArrayList<>(SHADE_LSTAR.length);
        for (float lStar : SHADE_LSTAR) {
            double c = lStar >= 90f ? Math.min(LIGHT_SHADE_MAX_CHROMA, paletteChroma) : paletteChroma;
            shades.add(Hct.from(hue, c, lStar).toInt());
        }
        return shades;
    }
}
