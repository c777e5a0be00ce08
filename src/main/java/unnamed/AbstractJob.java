package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job that completes once with a final state; null while it is still active.
 */
public abstract class AbstractJob {
    public static final AtomicReferenceFieldUpdater<AbstractJob, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AbstractJob.class, Object.class, "state");
    private volatile Object state;

    /**
     * Moves the job from the state read as expected to the proposed final state. Returns the new
     * state, RESULT_DONE when the job had already completed, or RESULT_RETRY when another thread
     * changed the state meanwhile.
     */
    public final Object tryComplete(Object expected, Object proposed) {
        if (expected != null) {
            return Symbols.RESULT_DONE;
        }
        if (!STATE.compareAndSet(this, null, proposed)) {
            return Symbols.RESULT_RETRY;
        }
        return proposed;
    }
}
