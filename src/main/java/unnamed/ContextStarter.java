package unnamed;

/**
 * The continuation handed to a block started directly: it passes the block's result (or error)
 * on to the completion.
 */
public class ContextStarter extends ContinuationImpl {
    public ContextStarter(CoroutineScopeLike completion, Context2 context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            return valueOrThrow(result);
        } catch (Throwable t) {
            throw ContextCoroutine.rethrow(t);
        }
    }
}
