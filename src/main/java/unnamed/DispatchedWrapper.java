package unnamed;

/**
 * A continuation resumed through its context, with the count of the context's thread-local
 * elements that resuming sets up.
 */
public final class DispatchedWrapper implements CoroutineScopeLike {
    public final CoroutineScopeLike continuation;
    public final Object countOrElement;

    public DispatchedWrapper(CoroutineScopeLike continuation) {
        this.continuation = continuation;
        this.countOrElement = StateFlows.countElements(continuation.getContext());
    }

    @Override
    public Context2 getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Context2 context = continuation.getContext();
        Object oldValue = StateFlows.enterContext(context, countOrElement);
        try {
            continuation.resumeWith(result);
        } finally {
            StateFlows.exitContext(context, oldValue);
        }
    }
}
