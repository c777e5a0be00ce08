package unnamed;

public final class UndispatchedHelpers {
    private UndispatchedHelpers() {
    }

    /**
     * Finds the undispatched coroutine the continuation's chain of completions leads to, and
     * hands it the thread state to put back; null when there is none.
     */
    public static UndispatchedCoroutine update(CoroutineScopeLike continuation, Context2 context, Object oldValue) {
        CoroutineScopeLike current = continuation;
        while (current instanceof ContinuationBase) {
            current = ((ContinuationBase) current).completion;
            if (current instanceof UndispatchedCoroutine) {
                UndispatchedCoroutine coroutine = (UndispatchedCoroutine) current;
                coroutine.saveThreadContext(context, oldValue);
                return coroutine;
            }
        }
        return null;
    }
}
