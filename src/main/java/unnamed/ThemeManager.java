package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.content.SharedPreferences;

/**
 * Writes the theme picker's choices to the launcher's customisation provider and keeps them in
 * the preferences.
 */
public final class ThemeManager {
    private static ThemeManager instance;
    /** Where writes that need not be waited for are queued. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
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

    /**
     * Turns the themed (custom coloured) icons on or off in the provider; only when it took the
     * change (one row) is the choice kept in the preferences. Returns whether it took it.
     */
    public boolean setCustomColorEnabled(boolean enabled) {
        ContentValues values = new ContentValues();
        values.put("boolean_value", enabled);
        if (((ContentResolver) resolver).update(((ContentUriHolder) uriHolder).buildUri("icon_themed"), values, null, null) == 1) {
            ((SharedPreferences) ((ColorPrefs) prefsHolder).prefs).edit().putBoolean("themepicker_themed_icon_enabled", enabled).apply();
            return true;
        }
        return false;
    }

    /** Whether the provider has the themed icons on; false when it gives no answer. */
    public boolean isCustomColorEnabled() {
        try (Cursor cursor = ((ContentResolver) resolver).query(((ContentUriHolder) uriHolder).buildUri("icon_themed"), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
