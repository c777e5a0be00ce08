package unnamed;

/**
 * The answers of AbstractJob.tryComplete that are not a new state.
 */
public final class Symbols {
    /** The job had already completed. */
    public static final Object RESULT_DONE = new Object();
    /** The job completes once its children have. */
    public static final Object RESULT_PENDING = new Object();
    /** The state changed meanwhile; read it again and retry. */
    public static final Object RESULT_RETRY = new Object();

    private Symbols() {
    }
}
