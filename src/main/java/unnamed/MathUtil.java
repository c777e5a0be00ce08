package unnamed;

/**
 * Small arithmetic helpers.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** (a - b) * c + d: with a = 1, b = d = t and c = s, the step from s to 1 at fraction t. */
    public static float blend(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** A builder that starts with the text, for more to be appended. */
    /** The three parts one after the other. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
