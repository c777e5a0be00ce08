package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** Appends text and a closing character to the builder and returns the whole string. */
    public static String concat(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}
