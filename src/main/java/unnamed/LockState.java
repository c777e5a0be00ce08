package unnamed;

/**
 * A lock's state, and a holder's token for it: the lock's owner (null when free), and whether
 * the holder has released it.
 */
public final class LockState {
    public LockState owner;
    public boolean released;
}
