package unnamed;

import java.util.Random;

/**
 * Small arithmetic shared by the particles and the colour blending.
 */
public final class AttributeOperators {

    private AttributeOperators() {
    }

    /** a * b * c + d. */
    public static float multiplyAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** A random value in [-offset, range - offset). */
    public static float randomOffset(Random random, float range, float offset) {
        return random.nextFloat() * range - offset;
    }
}
