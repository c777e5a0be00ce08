package unnamed;

import com.google.android.material.color.utilities.Hct;

/**
 * A colour's appearance: its hue and chroma (colourfulness) in the CAM16 model, as tonal palettes
 * are built from.
 */
public final class x8 {
    /** Hue, in degrees. */
    public final float hue;
    /** Chroma: about 0 for greys, up to over 100 for the most vivid colours. */
    public final float b;

    private x8(float hue, float chroma) {
        this.hue = hue;
        this.b = chroma;
    }

    /** The appearance of an ARGB colour. */
    public static x8 a(int argb) {
        Hct hct = Hct.fromInt(argb);
        return new x8((float) hct.getHue(), (float) hct.getChroma());
    }
}
