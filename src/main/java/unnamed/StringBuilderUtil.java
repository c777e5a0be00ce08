package unnamed;

/** Finishes a message: the number and the closing text appended to what the builder holds. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String append(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
