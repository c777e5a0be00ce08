/*
 * Holds one Context2 and returns it from getContext; toString renders it as
 * "CoroutineScope(coroutineContext=...)".
 */
package unnamed;

public final class ContextScope implements CancellableHandle {
    public final Context2 context;

    public ContextScope(Context2 context) {
        this.context = context;
    }

    @Override
    public final Context2 getContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
