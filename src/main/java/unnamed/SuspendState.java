package unnamed;

public enum SuspendState {
    /** Returned by a suspending call that will resume its continuation later. */
    COROUTINE_SUSPENDED
}
