package unnamed;

/**
 * Where the icon back names are kept: the theme provider's URIs.
 */
public final class IconBackUriSource {
    public final IconDecoratorUris uris;

    public IconBackUriSource(IconDecoratorUris uris) {
        this.uris = uris;
    }
}
