package unnamed;

/**
 * ContextStarter for a completion whose context is empty.
 */
public final class EmptyContextStarter extends ContextStarter {
    public EmptyContextStarter(CoroutineScopeLike completion) {
        super(completion, Contexts.empty);
    }
}
