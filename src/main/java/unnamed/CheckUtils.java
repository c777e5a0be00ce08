package unnamed;

/**
 * Argument checks that end the call with an exception.
 */
public final class CheckUtils {
    private CheckUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
