package unnamed;

/**
 * The result of a step that failed: it holds what was thrown.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
