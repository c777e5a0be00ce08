package unnamed;

/**
 * A coroutine made from a two-argument suspending block in a given context: its first step runs
 * the block with the receiver, its second returns the block's result.
 */
public class ContextCoroutine extends ContinuationImpl {
    private final Operation block;
    private final Object receiver;
    private int label;

    public ContextCoroutine(CoroutineScopeLike completion, Context2 context, Operation block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (label) {
                case 0:
                    label = 1;
                    valueOrThrow(result);
                    return block.invoke(receiver, this);
                case 1:
                    label = 2;
                    return valueOrThrow(result);
                default:
                    throw new IllegalStateException("This coroutine had already completed");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
