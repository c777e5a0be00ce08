package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;

/**
 * The favourite (most used) apps: the rows of FavoritesDbHelper's table kept in entries, and the
 * listeners told when they change. The database work runs as TaskRunnable2 and TaskRunnable3
 * steps.
 */
public final class FavoritesStore {
    public final FavoritesDbHelper dbHelper;
    public final ArrayList<FavoriteEntry> entries = new ArrayList<>();
    public final ArrayList<AppChangeListener> listeners = new ArrayList<>();

    public FavoritesStore(Context context) {
        this.dbHelper = new FavoritesDbHelper(context);
    }

    /** The entry of this app, or null when it is not stored yet. */
    public FavoriteEntry findEntry(ComponentName componentName) {
        synchronized (entries) {
            for (FavoriteEntry entry : entries) {
                if (componentName.equals(entry.componentName)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
