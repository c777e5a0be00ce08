package unnamed;

/**
 * Reads results that are either a value or a FailureResult.
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** What a failed result holds, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
