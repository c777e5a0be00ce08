package unnamed;

/**
 * The base of AbstractDelegate. No file names a member of either.
 */
public abstract class BaseMarker {
}
