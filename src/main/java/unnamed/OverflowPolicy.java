package unnamed;

/**
 * What a full buffer does with a new value.
 */
public enum OverflowPolicy {
    /** The sender waits until there is room. */
    SUSPEND
}
