package unnamed;

/**
 * The step of a mapping flow: runs the transform on a value and emits what it returns.
 */
public final class LambdaCollector {
    public final Operation transform;
    public final CoroutineScopeLike continuation;

    public LambdaCollector(Operation transform, CoroutineScopeLike continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }

    public Object emit(Action downstream, Object value, CoroutineScopeLike continuation) {
        Object mapped = transform.invoke(value, continuation);
        if (mapped == SuspendState.COROUTINE_SUSPENDED) {
            return mapped;
        }
        return downstream.invoke(mapped);
    }
}
