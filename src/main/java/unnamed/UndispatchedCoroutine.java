package unnamed;

/**
 * A coroutine resumed on the caller's thread. When a step below it runs in another context it
 * keeps that context's replaced thread state, and puts it back once it resumes itself.
 */
public final class UndispatchedCoroutine implements CoroutineScopeLike {
    public final CoroutineScopeLike delegate;
    private Context2 savedContext;
    private Object savedState;

    public UndispatchedCoroutine(CoroutineScopeLike delegate) {
        this.delegate = delegate;
    }

    public void saveThreadContext(Context2 context, Object oldValue) {
        savedContext = context;
        savedState = oldValue;
    }

    /**
     * True when no saved state waits here, so the caller restores the thread state itself; false
     * when this coroutine restores it.
     */
    public boolean clearThreadContext() {
        return savedContext == null;
    }

    @Override
    public Context2 getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (savedContext != null) {
            StateFlows.exitContext(savedContext, savedState);
            savedContext = null;
            savedState = null;
        }
        delegate.resumeWith(result);
    }
}
