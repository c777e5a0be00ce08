package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLockSupplier implements Supplier {
    @Override
    public final Object get() {
        // Returns a new lock on every call, so no lock instance is shared between callers.
        return new ReentrantReadWriteLock();
    }
}
