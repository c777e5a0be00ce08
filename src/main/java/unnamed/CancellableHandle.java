package unnamed;

/**
 * A coroutine scope: the context its coroutines run in.
 */
public interface CancellableHandle {
    Context2 getContext();
}
