package unnamed;

/** An image or video of the selectors: its file path. */
public class MediaItem {
    public final String path;

    public MediaItem(String path) {
        this.path = path;
    }
}
