package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.renmeria.RenmeRiaEdit;

import java.util.ArrayList;

/**
 * The favourite (most used) apps: the rows of FavoritesDbHelper's table kept in entries, and the
 * listeners told when they change. The database work runs as TaskRunnable2 and TaskRunnable3
 * steps.
 */
public final class FavoritesStore implements View.OnClickListener {
    public final FavoritesDbHelper dbHelper;
    public final ArrayList<FavoriteEntry> entries = new ArrayList<>();
    public final ArrayList<AppChangeListener> listeners = new ArrayList<>();
    /** The sticker editor's static stickers of a category; a tap puts one on the canvas. */
    public RenmeRiaEdit edit;
    public ArrayList<ImageItem> items;
    public Boolean isLive;

    public FavoritesStore(Context context) {
        this.dbHelper = new FavoritesDbHelper(context);
    }

    public FavoritesStore(RenmeRiaEdit edit, ArrayList<ImageItem> items, Boolean isLive) {
        this(edit);
        this.edit = edit;
        this.items = items;
        this.isLive = isLive;
    }

    @Override
    public void onClick(View view) {
        EditorHelper.addPickedSticker(edit, items.get((Integer) view.getTag()), isLive);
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
