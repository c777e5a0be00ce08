package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    /** prefix, the number, suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding prefix, the number and suffix, for more to be appended. */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** prefix, the first number, separator, the second: (1080, 1920, "Size: ", " x ") gives "Size: 1080 x 1920". */
    public static String concatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
