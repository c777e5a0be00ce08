package unnamed;

/**
 * The bitmap-receiving role R8 gave MixedCallbackHolder beside ImageTarget; the files call no
 * member of it.
 */
public interface BitmapCallback {
}
