package unnamed;

/**
 * Analytics stand-in: screen views are recorded nowhere.
 */
public final class ScreenTracker {
    public static final ScreenTracker instance = new ScreenTracker();

    public void logScreen(String screen) {
        // analytics records nothing
    }
}
