package unnamed;

/**
 * Hands a result worked out on a worker thread to its callback on the main thread. Kind 3: the
 * icon back name an IconDecoratorLoader read (null when none) goes to the callback's back().
 */
public final class ResultRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object callback;
    public final Object result;

    public ResultRunnable(Object owner, int kind, Object callback, Object result) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((CallbackDispatcher) callback).back((String) result);
        }
    }
}
