package unnamed;

/**
 * A role of LruCacheAdapter (R8 merged); the files call no member of it.
 */
public interface Closeable {
}
