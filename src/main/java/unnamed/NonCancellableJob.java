/*
 * Job that is permanently active and cannot be cancelled. Cancel does nothing and start reports no
 * change. Joining or asking for a cancellation cause throws. Completion handlers and child jobs
 * are not recorded, and each gets the shared NonDisposableHandle back.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractJob implements Cancellable {

    /**
     * A single shared instance keyed by EmptyState.KEY.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(EmptyState.KEY);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final Object join(Continuation completion) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ThrowableReference handler) {
        // The handler is not stored, so it is never called by this job.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already active and there is nothing to start.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        // The child is not recorded, so this job does not track it.
        return NonDisposableHandle.INSTANCE;
    }
}
