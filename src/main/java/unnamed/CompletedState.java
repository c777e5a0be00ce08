package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The final state of a job that failed: its cause, and whether the failure was handled (1) or
 * not yet (0).
 */
public final class CompletedState {
    public static final AtomicIntegerFieldUpdater<CompletedState> handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedState.class, "handled");
    public final Throwable cause;
    private volatile int handled;

    public CompletedState(boolean handled, Throwable cause) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
