package unnamed;

/**
 * String building helpers.
 */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    /** The message followed by the value, e.g. "... Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    /** Appends both parts to what the builder holds and returns the whole. */
    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Appends the parts to the builder and returns its whole text. */
    public static String build(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A key with a number appended, e.g. ("pref_shape_name_show", 3) gives "pref_shape_name_show3". */
    public static String concat(String key, long value) {
        return key + value;
    }

    /** The channel value (c + m) of an HSL to RGB conversion, scaled and rounded. */
    public static int roundScaled(float c, float m, float scale) {
        return Math.round((c + m) * scale);
    }
}
