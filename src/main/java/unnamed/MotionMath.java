package unnamed;

import java.util.Random;

/**
 * Random spreads and ranges of the tile effects.
 */
public final class MotionMath {

    private MotionMath() {
    }

    /** A random value in [-offset, range - offset), e.g. (2, 1) gives [-1, 1). */
    public static float randomSpread(Random random, float range, float offset) {
        return random.nextFloat() * range - offset;
    }

    /** value * range * factor + base. */
    public static float interpolateRange(float value, float range, float factor, float base) {
        return value * range * factor + base;
    }
}
