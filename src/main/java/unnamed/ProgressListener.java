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
}
