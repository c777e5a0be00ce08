package unnamed;

import java.util.function.LongSupplier;

/**
 * Marks when it was made on the given clock.
 */
public final class TimedHolder {
    public final LongSupplier clock;
    public final long start;

    public TimedHolder(LongSupplier clock) {
        this.clock = clock;
        this.start = clock.getAsLong();
    }
}
