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

    /** Logs a state that should not happen, without ending the call. */
    public static void reportError(String message) {
        android.util.Log.e("CheckUtils", message, new IllegalStateException(message));
    }
}
