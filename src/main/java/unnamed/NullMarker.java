package unnamed;

/**
 * Stands for null where a value may not be null.
 */
public final class NullMarker {
    public static final NullMarker INSTANCE = new NullMarker();

    private NullMarker() {
    }
}
