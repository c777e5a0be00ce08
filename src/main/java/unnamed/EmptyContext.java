/*
 * A context element that is also its own key, used as a singleton. Looking it up or removing it
 * matches only a key equal to this instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final Context2 plus(Context2 context) {
        return ContextFunctionsKt.plusContext(this, context);
    }

    @Override
    public final ContextElement get(ContextKey context) {
        context.getClass();
        // Returns itself only when asked for its own key, otherwise null.
        return Intrinsics.areEqual(this, context) ? this : null;
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final Context2 minusKey(ContextKey context) {
        context.getClass();
        // Removing its own key leaves the shared empty context; removing any other key leaves this
        // element unchanged.
        return Intrinsics.areEqual(this, context) ? Contexts.empty : this;
    }

    @Override
    public final Object fold(Object initial, Operation operation) {
        // The operation is applied once, to the initial value and this element.
        return operation.invoke(initial, this);
    }
}
