package unnamed;

/**
 * The icon adapter of the wallpaper colour theme: its helper applies a configuration.
 */
public final class IconAdapter {
    public static final IconAdapterHelper helper = new IconAdapterHelper();
}
