package unnamed;

import java.util.Random;

/**
 * Random placement along the screen edges for the tile effects.
 */
public final class Interpolations {

    private Interpolations() {
    }

    /** value * scale / divisor + offset: e.g. (r, h, 4, 3h/4) lies in the top quarter [3h/4, h). */
    public static float randomLerp(float value, float scale, float divisor, float offset) {
        return value * scale / divisor + offset;
    }

    /** offset - value * scale / divisor: the mirror of randomLerp on the negative side. */
    public static float randomOvershoot(float value, float scale, float divisor, float offset) {
        return offset - value * scale / divisor;
    }

    /** A random scale in [min, min + range). */
    public static float randomScale(Random random, float range, float min) {
        return random.nextFloat() * range + min;
    }
}
