package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * One colour of a palette and how many pixels of the image have it.
 */
public final class PaletteSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public PaletteSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    /** Hue, saturation and lightness, worked out once. */
    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(rgb, hsl);
        }
        return hsl;
    }
}
