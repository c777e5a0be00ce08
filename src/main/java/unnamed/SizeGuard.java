package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizeGuard {
    private volatile int _size$volatile;
    
    /**
     * The name string must match the volatile int field exactly, because the updater finds it by
     * reflection at class load.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(SizeGuard.class, "_size$volatile");
    
    // Deliberately fails with a NullPointerException for positive values.
    public final void requireNonPositive(int value) {
        if (value > 0) throw null;
    }
    
    // Always fails with a NullPointerException.
    public final void failRange(int i, int j) {
        throw null;
    }
}
