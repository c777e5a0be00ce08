package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs settings work off the UI thread.
 */
public final class EffectConfig {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private EffectConfig() {
    }

    /** Runs the task on the worker thread, then tells the callback (when given) that it is done. */
    public static void runAsync(final Runnable task, final StatusCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (callback != null) {
                    callback.back("done");
                }
            }
        });
    }
}
