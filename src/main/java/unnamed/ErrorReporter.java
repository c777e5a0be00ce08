/*
 * Writes faults to the Android error log under one tag; illegalArgument and fail attach a new
 * exception that is never thrown, so the log still carries a stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Logs faults that the callers handle by returning early.
 */
public final class ErrorReporter {
    private static final String TAG = "Launcher";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void report(Throwable e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void report(Throwable e, String message) {
        Log.e(TAG, message + e.getMessage(), e);
    }

    public static void illegalArgument(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    public static void fail(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
