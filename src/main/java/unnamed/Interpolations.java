package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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

    /**
     * An angle offset c measured on an arc spanning b degrees, carried over to an arc spanning a
     * degrees and added to d: a star's place on its own orbit mapped onto the bottom arc.
     */
    public static float clampAngle(float a, float b, float c, float d) {
        return a / b * c + d;
    }

    /** Whether the drawable is a BitmapDrawable, whose bitmap can be drawn directly. */
    public static boolean isBitmapDrawable(Drawable drawable) {
        return drawable instanceof BitmapDrawable;
    }

    /** The y of the point at angle (radians) on a circle of the given radius around centre y cy. */
    public static double circleY(double angle, int radius, int cy) {
        return cy + radius * Math.sin(angle);
    }

    /** The two strings joined, e.g. a file name and its extension. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
