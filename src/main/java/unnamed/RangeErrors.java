package unnamed;

import android.util.Log;

/**
 * Logs an index range fault that the callers handle by returning early.
 */
public final class RangeErrors {
    private RangeErrors() {
    }

    public static void report(String message) {
        Log.e("Launcher", message, new IndexOutOfBoundsException(message));
    }
}
