/*
 * Every static accessor goes through init, so callers share one instance tied to the application
 * context. Reads open a preference file by name on first use and keep it in prefsMap. Writes go
 * through one Editor kept per file and use apply, so each put is visible to reads at once and
 * reaches disk in the background. The several name getters all return the package's default file
 * name. getInt alone reads a fixed file, the extra one, whatever file the caller names elsewhere.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.HashMap;

/**
 * One shared access point to the launcher's preference files: caches each file and its editor
 * by name and writes the values it is given.
 */
public final class PrefsHelper {
    /** The file that the rest of the launcher reads through Security's counters. */
    private static final String EXTRA_PREFS_NAME = "launcher_extra_pre_name";

    private static PrefsHelper sInstance;

    public final Object context;
    public final Object prefsMap = new HashMap<String, SharedPreferences>();
    private final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();
    public final Object commitCounts = new HashMap<String, Integer>();
    public final Object handler = new PrefsHandler(Looper.getMainLooper());

    private PrefsHelper(Context context) {
        // The application context is kept when there is one, so the cached instance does not hold
        // on to a short-lived Activity context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The contexts are compared by identity: calls from any component of the same app resolve
        // to the same application context and keep the instance, while a different one builds a
        // fresh helper with empty caches.
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PrefsHelper(context);
        }
    }

    public static PrefsHelper getInstance(Context context) {
        init(context);
        return sInstance;
    }

    public static PrefsHelper get(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper getPrefs(Context context) {
        return getInstance(context);
    }

    /** Opens the default preference file ahead of its first use. */
    public static void load(Context context) {
        PrefsHelper helper = getInstance(context);
        // The file is fetched and cached in prefsMap, so later reads skip the first
        // getSharedPreferences lookup.
        helper.getSharedPreferences(getPrefsName(context));
    }

    /**
     * The default preference file ("&lt;package&gt;_preferences"), the one that the settings
     * screens and PreferenceManager read.
     */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getDefaultPrefName(Context context) {
        return getPrefsName(context);
    }

    public static String getPrefName(Context context) {
        return getPrefsName(context);
    }

    public static String getMainPrefName(Context context) {
        return getPrefsName(context);
    }

    public static String getPrefsKey(Context context) {
        return getPrefsName(context);
    }

    public static String getVersion(Context context) {
        return getPrefsName(context);
    }

    @SuppressWarnings("unchecked")
    private SharedPreferences getSharedPreferences(String name) {
        // The cast holds because only this method puts into prefsMap, always with a file name key
        // and a SharedPreferences value.
        HashMap<String, SharedPreferences> map = (HashMap<String, SharedPreferences>) prefsMap;
        SharedPreferences preferences = map.get(name);
        if (preferences == null) {
            preferences = ((Context) context).getSharedPreferences(name, Context.MODE_PRIVATE);
            map.put(name, preferences);
        }
        return preferences;
    }

    public SharedPreferences.Editor getEditor(String name) {
        // A put made after an earlier apply on the same file reuses this editor rather than
        // creating a new one.
        SharedPreferences.Editor editor = editors.get(name);
        if (editor == null) {
            editor = getSharedPreferences(name).edit();
            editors.put(name, editor);
        }
        return editor;
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return getSharedPreferences(name).getBoolean(key, defValue);
    }

    /** Reads a counter kept in the launcher's extra preference file. */
    public int getInt(int defValue, String key) {
        // The key is always looked up in EXTRA_PREFS_NAME. A value stored through putInt therefore
        // reads back here only when putInt was given that same file name.
        return getSharedPreferences(EXTRA_PREFS_NAME).getInt(key, defValue);
    }

    public String getString(int defResId, String name, String key) {
        // The default string is fetched from resources on every call, even when the key is
        // present, so an unknown resource id throws although a stored value exists.
        return getSharedPreferences(name).getString(key, ((Context) context).getString(defResId));
    }

    public void putBoolean(String name, String key, boolean value) {
        getEditor(name).putBoolean(key, value).apply();
    }

    public void putString(String name, String key, String value) {
        getEditor(name).putString(key, value).apply();
    }

    /**
     * The argument order differs from the other putters: the value comes first here, and putLong
     * takes it in the middle.
     */
    public void putInt(int value, String name, String key) {
        getEditor(name).putInt(key, value).apply();
    }

    public void putFloat(String name, String key, float value) {
        getEditor(name).putFloat(key, value).apply();
    }

    public void putLong(String name, long value, String key) {
        getEditor(name).putLong(key, value).apply();
    }
}
