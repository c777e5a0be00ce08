package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The progress listener of each running download, by its URL.
 */
public final class DownloadListeners {
    public static final Map<String, ProgressListener> listeners = new HashMap<>();

    private DownloadListeners() {
    }
}
