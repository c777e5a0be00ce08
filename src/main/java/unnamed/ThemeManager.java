package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes the theme picker's choices to the launcher's customisation provider and keeps them in
 * the preferences.
 */
public final class ThemeManager {
    private static ThemeManager instance;
    public final Object resolver;
    public final Object uriHolder;
    public final Object prefsHolder;

    public ThemeManager(Context context) {
        this.resolver = context.getContentResolver();
        this.uriHolder = new ContentUriHolder(new IconDecoratorUris(context).baseUri);
        this.prefsHolder = new ColorPrefs(context, 0);
    }

    /** The one manager, made from the application context on first use. */
    public static synchronized ThemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether themed icons are on, as kept in the preferences when they were last switched. */
    public boolean isEnabled() {
        return ((SharedPreferences) ((ColorPrefs) prefsHolder).prefs).getBoolean("themepicker_themed_icon_enabled", false);
    }
}
