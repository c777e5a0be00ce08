package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A task that resumes a continuation with the state it holds: a CompletedState means the task
 * failed with its cause, any other state is the value it resumes with.
 */
public abstract class Continuation {
    public static final AtomicReferenceFieldUpdater<Continuation, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Continuation.class, Object.class, "state");
    private volatile Object state;

    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedState ? ((CompletedState) state).cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
