package unnamed;

/**
 * A coroutine's context: a set of elements looked up by their key.
 */
public interface Context2 {
    ContextElement get(ContextKey key);

    Object fold(Object initial, Operation operation);

    Context2 plus(Context2 context);

    Context2 minusKey(ContextKey key);
}
