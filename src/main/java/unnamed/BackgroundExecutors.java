package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs bitmap work (cropping a decoded picture) off the main thread.
 */
public final class BackgroundExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}
