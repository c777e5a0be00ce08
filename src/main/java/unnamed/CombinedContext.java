/*
 * A context as a chain of nodes, each holding the rest of the context on its left and one element.
 * get checks the newest element first and then searches left. fold visits elements oldest first.
 * minusKey rebuilds only the part of the chain above the element it removes.
 */
package unnamed;

/**
 * A context of two or more elements: the ones on the left and one element added last.
 */
public final class CombinedContext implements Context2 {
    private final Context2 left;
    private final ContextElement element;

    public CombinedContext(Context2 left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, Operation operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public Context2 plus(Context2 context) {
        return ContextFunctionsKt.plusContext(this, context);
    }

    @Override
    public Context2 minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        Context2 newLeft = left.minusKey(key);
        // An unchanged left keeps this same object, so callers can tell by identity that nothing
        // was removed.
        if (newLeft == left) {
            return this;
        }
        // When only one element would remain, it is returned bare instead of being wrapped over
        // the empty context.
        return newLeft == Contexts.empty ? element : new CombinedContext(newLeft, element);
    }
}
