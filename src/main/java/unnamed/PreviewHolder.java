package unnamed;

/**
 * Holds the screen a posted step belongs to; TaskRunnable kind 19 hides the loading view of the
 * 3D wallpaper preview it holds.
 */
public final class PreviewHolder {
    public final Object owner;

    public PreviewHolder(Object owner) {
        this.owner = owner;
    }
}
