package unnamed;

/**
 * The cache role that R8 gave ProtocolUtils and LruCacheAdapter; the files call no member of it.
 */
public interface Cache {
}
