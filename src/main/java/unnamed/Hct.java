package unnamed;

/**
 * A colour as hue, chroma and tone (CAM16 / L*), taken from the served material colour utilities.
 */
public final class Hct {
    public final float hue;
    public final float chroma;
    public final float tone;

    public Hct(float hue, float chroma, float tone) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
    }

    public static Hct fromInt(int argb) {
        com.google.android.material.color.utilities.Hct hct = com.google.android.material.color.utilities.Hct.fromInt(argb);
        return new Hct((float) hct.getHue(), (float) hct.getChroma(), (float) hct.getTone());
    }
}
