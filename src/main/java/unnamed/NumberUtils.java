package unnamed;

import java.util.Random;

/**
 * Random and scaling arithmetic of the particle code.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** A random value in [offset, offset + range). */
    public static float randomScaled(Random random, float range, float offset) {
        return random.nextFloat() * range + offset;
    }

    /** value * scale / divisor + offset. */
    public static float scaleDivideAdd(float value, float scale, float divisor, float offset) {
        return value * scale / divisor + offset;
    }
}
