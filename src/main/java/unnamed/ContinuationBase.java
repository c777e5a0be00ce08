package unnamed;

/**
 * A suspending computation's continuation: invokeSuspend runs the next step, and its outcome
 * (unless it suspended again) resumes the completion.
 */
public abstract class ContinuationBase implements CoroutineScopeLike {
    public final CoroutineScopeLike completion;

    public ContinuationBase(CoroutineScopeLike completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * Builds a fresh coroutine of this block for the receiver; blocks that take a receiver
     * override it.
     */
    public CoroutineScopeLike create(Object receiver, CoroutineScopeLike completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            outcome = SupportHelpers.failure(t);
        }
        completion.resumeWith(outcome);
    }

    /** The value of a result, or its error thrown. */
    public static Object valueOrThrow(Object result) throws Throwable {
        if (result instanceof FailureResult) {
            throw ((FailureResult) result).exception;
        }
        return result;
    }
}
