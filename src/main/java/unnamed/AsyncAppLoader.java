package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Base of the app list loaders, with the quiet stream closers the loaders and copy jobs use: each
 * closes what it is given, if anything, and ignores a failing close.
 */
public abstract class AsyncAppLoader {

    /** The launcher apps of the user, in the form the loader keeps them. */
    public abstract List loadApps(UserHandleWrapper user);

    public static void closeInput(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeOutput(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeInputStream(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeOutputStream(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeReader(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeStream(Closeable closeable) {
        closeQuietly(closeable);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
