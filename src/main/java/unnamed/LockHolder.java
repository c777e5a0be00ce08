package unnamed;

/** Holds the unlock pattern view whose input its runnable turns off. */
public final class LockHolder {
    public final UnlockPatternView lockView;

    public LockHolder(UnlockPatternView lockView) {
        this.lockView = lockView;
    }
}
