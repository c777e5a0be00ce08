package unnamed;

public final class SupportHelpers {
    private SupportHelpers() {
    }

    /** A failed result carrying the error. */
    public static Object failure(Throwable exception) {
        return new FailureResult(exception);
    }
}
