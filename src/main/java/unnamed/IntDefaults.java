package unnamed;

/**
 * Loading this class also forces IntConstants to initialize.
 */
public abstract class IntDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        // reading the field triggers the class initialization of IntConstants
        int ignored = IntConstants.VALUE;
    }
}
