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
}
