package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * One app of the icon shape screen's list: the intent that finds the app, the icon used when no
 * app answers it, and the preview bitmap with the chosen shape.
 */
public final class ListItem {
    public final Intent intent;
    public final Bitmap fallbackIcon;
    public Bitmap bitmap;
    /** The key that ItemComparator sorts by: the current key's item first. */
    public String key;

    public ListItem(Intent intent, Bitmap fallbackIcon) {
        this.intent = intent;
        this.fallbackIcon = fallbackIcon;
    }
}
