package unnamed;

/**
 * ContextCoroutine for a completion whose context is empty.
 */
public final class EmptyContextCoroutine extends ContextCoroutine {
    public EmptyContextCoroutine(CoroutineScopeLike completion, Object receiver, Operation block) {
        super(completion, Contexts.empty, block, receiver);
    }
}
