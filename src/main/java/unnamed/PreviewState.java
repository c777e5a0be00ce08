package unnamed;

/**
 * The icon that one preview row shows: the cached bitmap, or null until it is loaded.
 */
public final class PreviewState {
    public Object bitmap;
}
