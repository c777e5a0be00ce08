package unnamed;

/**
 * Loading this class also forces j9 to initialize.
 */
public abstract class ProviderDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        // reading the field triggers the class initialization of j9
        com.ironsource.j9.c ignored = com.ironsource.j9.a_4;
    }
}
