package unnamed;

/**
 * A continuation with its own context, which it resumes through its intercepted form.
 */
public abstract class ContinuationImpl extends ContinuationBase {
    private final Context2 context;
    private CoroutineScopeLike intercepted;

    public ContinuationImpl(CoroutineScopeLike completion, Context2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public Context2 getContext() {
        return context;
    }

    /**
     * The contexts here carry no interceptor, so the continuation resumes as itself; the answer
     * is kept once found.
     */
    public final CoroutineScopeLike intercepted() {
        CoroutineScopeLike result = intercepted;
        if (result == null) {
            intercepted = result = this;
        }
        return result;
    }
}
