package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Hands a task to an executor: the given one, or a background thread when it is null.
 */
public final class FunctionDelegate {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public static void post(Runnable task, Executor executor) {
        (executor != null ? executor : BACKGROUND).execute(task);
    }
}
