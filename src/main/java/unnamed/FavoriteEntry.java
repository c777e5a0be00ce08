package unnamed;

import android.content.ComponentName;

/**
 * One row of the "favorite" table: an app, how often it was started and when last.
 */
public final class FavoriteEntry {
    public int id;
    public ComponentName componentName;
    public String packageName;
    public int count;
    public long installed;
    public long lastAccess;

    public FavoriteEntry(ComponentName componentName) {
        this.componentName = componentName;
    }
}
