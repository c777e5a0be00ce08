package unnamed;

import androidx.lifecycle.Lifecycle;

/** Lifecycle state checks. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Whether the owner is at least started, so fragments may still be shown. */
    public static boolean isActive(Lifecycle lifecycle) {
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
