package unnamed;

/**
 * An icon pack of the store list whose download is under way; the download callback carries it
 * through to completion.
 */
public final class IconPackItem {
}
