package unnamed;

import android.util.Log;

/**
 * Logs exceptions that the callers recover from.
 */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void report(Throwable e) {
        Log.e("Launcher", String.valueOf(e.getMessage()), e);
    }
}
