package unnamed;

/**
 * The value IntDefaults reads so that this class is initialised with it. Nothing sets it.
 */
public final class IntConstants {
    public static int VALUE;

    private IntConstants() {
    }
}
