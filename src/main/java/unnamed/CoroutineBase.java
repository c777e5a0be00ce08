/*
 * Base for a coroutine that is both a job in a parent's job tree and the continuation that
 * receives its own body's result. The constructor links this job to the parent job found in the
 * given context, then stores a context that adds this object, so code running in the body sees
 * this job. dispatchStart launches the body according to the start mode. Every way of finishing,
 * normal or thrown, goes through resumeWith, which wraps a failed result in a CompletedState and
 * passes it to tryComplete. Once completion is decided, handleCompletion sends failures to
 * onFinished and values to onSuccess; both do nothing unless a subclass overrides them.
 */
package unnamed;

public abstract class CoroutineBase extends ChildJob implements CoroutineScopeLike, CancellableHandle {
    public final Context2 context;
    
    public CoroutineBase(Context2 parentContext, boolean active) {
        super(active);
        // The parent is read from the JOB_KEY entry of the passed context and attached before the
        // context that includes this job is built.
        initParentJob((Job) parentContext.get(EmptyState.JOB_KEY));
        this.context = parentContext.plus(this);
    }
    
    @Override
    public final void handleCompletion(Object state) {
        if (state instanceof CompletedState) {
            CompletedState completed = (CompletedState) state;
            Throwable cause = completed.cause;
            // A failed state reaches onFinished with handled true only when its handled flag is 1;
            // any state that is not a CompletedState counts as a successful value.
            onFinished(CompletedState.handledUpdater.get(completed) == 1, cause);
            return;
        }
        onSuccess(state);
    }
    
    @Override
    public final Context2 getContext() {
        return this.context;
    }
    
    @Override
    public final Context2 getCompletionContext() {
        return this.context;
    }
    
    public void onFinished(boolean handled, Throwable cause) {
    }
    
    public void onSuccess(Object value) {
    }
    
    // Starts the block according to the start mode: 0 default, 1 lazy, 2 atomic, 3 undispatched.
    public final void dispatchStart(StartMode start, CoroutineBase receiver, Operation block) {
        try {
            UnitObject unit = UnitObject.INSTANCE;
            switch (start.ordinal()) {
                case 0:
                    try {
                        // In the default mode, a failure during dispatch first completes this
                        // coroutine with the unwrapped cause and then rethrows that cause.
                        CoroutineHelpers.resumeCancellable(unit, MiscUtils.intercepted(MiscUtils.createCoroutine(receiver, this, block)));
                        return;
                    } catch (Throwable e) {
                        Throwable throwable = e instanceof WrappedException ? ((WrappedException) e).cause : e;
                        resumeWith(Results.createFailure(throwable));
                        throw throwable;
                    }
                case 1:
                    return;
                case 2:
                    MiscUtils.intercepted(MiscUtils.createCoroutine(receiver, this, block)).resumeWith(unit);
                    return;
                case 3:
                    Object result;
                    try {
                        Context2 context = this.context;
                        // Undispatched mode runs the body on the calling thread with this
                        // context's thread state installed, and the finally restores that state
                        // even if the body throws.
                        Object updateThreadContext = StateFlows.updateThreadContext(context, null);
                        try {
                            if (!(block instanceof BaseContinuation)) {
                                result = MiscUtils.runSuspending(block, receiver, this);
                            } else {
                                CoroutineHelpers.checkArity(2, block);
                                result = block.invoke(receiver, this);
                            }
                        } finally {
                            StateFlows.restoreThreadContext(context, updateThreadContext);
                        }
                    } catch (Throwable t) {
                        resumeWith(Results.createFailure(t instanceof WrappedException ? ((WrappedException) t).cause : t));
                        return;
                    }
                    // The suspension marker means the body will resume this coroutine later; any
                    // other value completes it right away.
                    if (result != SuspendState.COROUTINE_SUSPENDED) {
                        resumeWith(result);
                    }
                    return;
                default:
                    throw new IllegalStateError();
            }
        } catch (Throwable undeclared) {
            // rethrow passes the throwable on unchanged without wrapping it, even when it is a
            // checked exception.
            throw rethrow(undeclared);
        }
    }
    
    @Override
    public final String getCancellationMessage() {
        String simpleName = getClass().getSimpleName();
        // For example, a subclass named Loader gives "Loader was cancelled".
        return new StringBuilder(simpleName).append(" was cancelled").toString();
    }
    
    @Override
    public final void resumeWith(Object result) {
        Throwable a = ResultUtils.exceptionOf(result);
        if (a != null) result = new CompletedState(false, a);
    
        // UNDECIDED from tryComplete means completion is still pending, so nothing is dispatched
        // yet.
        Object state = tryComplete(result);
        if (state == ListUtil.UNDECIDED) {
            return;
        }
        dispatchResult(state);
    }
    
    @Override
    public final void interruptWith(IllegalStateError cause) {
        EffectConfig.handleException(context, cause);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        //noinspection unchecked
        throw (T) throwable;
    }
}
