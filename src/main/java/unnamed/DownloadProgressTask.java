package unnamed;

/**
 * Reports how far a download got: the request and the bytes received so far (TaskRunnable3 kind
 * 24 tells the download's listener).
 */
public final class DownloadProgressTask {
    public DownloadRequest download;
    public long downloadedBytes;
}
