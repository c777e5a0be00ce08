// STAND-IN for the analytics service (not rebuilt): the app's event log. It records nothing.
package unnamed;

public final class Analytics {
    /** The context events are logged with. */
    public static Object appContext;
    /** The event category that track() files events under. */
    public static Object category;

    private Analytics() {
    }

    public static void logEvent(Object context, String event) {
    }

    public static void track(Object category, String event) {
    }
}
