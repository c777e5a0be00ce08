package t2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs jobs off the main thread and reports their end on the main thread.
 */
public final class TaskHelper {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private TaskHelper() {
    }

    /** Runs the task in the background, then calls the callback's back on the main thread. */
    public static void execute(final Runnable task, final Callback callback) {
        sExecutor.execute(() -> {
            task.run();
            if (callback != null) {
                sMainHandler.post(() -> callback.back(null));
            }
        });
    }
}
