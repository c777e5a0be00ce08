package unnamed;

/**
 * A file download: its URL and the body being received.
 */
public final class DownloadRequest {
    public String url;
    public Body body;

    /** The body of the download; its total length is known from the response. */
    public interface Body {
        long getTotalLength();
    }
}
