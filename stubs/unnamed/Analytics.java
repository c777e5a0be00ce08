// STAND-IN for the analytics service (not rebuilt): the app's event log. It records nothing.
package unnamed;

public final class Analytics {
    /** The context events are logged with. */
    public static Object appContext;
    /** The event the app-open ad logs. */
    public static final String defaultEvent = "app_open_ad";
    /** The event category that track() files events under. */
    public static Object category;
    /** The default state that listeners are first put in. */
    public static final String DEFAULT = "default";

    /** The log receivers the log calls are passed to; none are planted. */
    public static volatile TaggedDispatcher[] dispatchers = new TaggedDispatcher[0];

    /** The shared instance that screens and log tags are reported through. */
    public static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public void tag(String tag) {
    }

    public void trackScreen(String screen) {
    }

    public static void logEvent(Object context, String event) {
    }

    public static void track(Object category, String event) {
    }
}
