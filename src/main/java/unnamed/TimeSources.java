package unnamed;

import java.util.function.LongSupplier;

public final class TimeSources {
    /** The monotonic clock, in nanoseconds. */
    public static final LongSupplier DEFAULT = System::nanoTime;

    private TimeSources() {
    }
}
