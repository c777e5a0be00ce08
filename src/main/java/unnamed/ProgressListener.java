package unnamed;

/**
 * Listener whose behaviour is chosen by kind. Kind 27 is the handler that the nail game registers
 * for its page, built without a target.
 */
public class ProgressListener {
    public final int kind;
    public Object target;

    public ProgressListener(int kind) {
        this.kind = kind;
    }

    /** A download's own listener (a subclass that takes the progress itself). */
    public ProgressListener() {
        this(-1);
    }

    /** The last progress (percent) a download reported to this listener, -1 before any. */
    public int progress = -1;

    /** A download that this listener was registered for got this far, in percent. */
    public void onProgress(int percent) {
        progress = percent;
    }
}
